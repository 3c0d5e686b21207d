package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 活动操作记录：操作名称、操作人与操作时间（毫秒）
 */
data class OperationItem(
    var operationName: String? = null,
    var operatorName: String? = null,
    var operationTime: Long = 0
) : Serializable
