package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManagePageTO
import java.io.Serializable

/** 门店活动列表的一页 */
data class PromotionManageListTO(
    var page: PromotionManagePageTO? = null,
    var campaigns: List<StoreCampaignTO>? = null
) : Serializable
