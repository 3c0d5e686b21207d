package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 活动的区域限制：这些桌台区域里活动不可用
 */
data class PoiRegionLimitTO(
    var unavailableAreaIdList: List<Int> = ArrayList()
) : Serializable
