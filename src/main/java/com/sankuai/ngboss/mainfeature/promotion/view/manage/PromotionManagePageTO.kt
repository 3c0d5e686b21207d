package com.sankuai.ngboss.mainfeature.promotion.view.manage

import java.io.Serializable

/** The paging of a campaign query: the page loaded and how many campaigns match in all. */
data class PromotionManagePageTO(
    var pageNo: Int = 0,
    var pageSize: Int = 20,
    var totalCount: Int = 0
) : Serializable
