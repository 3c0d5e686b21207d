package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 门店的角色限制：只有这些角色（roleIdList）可以执行活动
 */
data class RoleLimitList(
    var poiId: Long? = null,
    var limitType: Int = 0,
    var roleIdList: List<Long>? = null
) : Serializable
