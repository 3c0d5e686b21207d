package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 门店的桌台区域：区域 id 与名称，活动可限制在某些区域不可用
 */
data class AreaTO(
    var id: Int = 0,
    var name: String? = null
) : Serializable
