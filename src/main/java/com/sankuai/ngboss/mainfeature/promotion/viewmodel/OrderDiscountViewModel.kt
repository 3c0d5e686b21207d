package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO

class OrderDiscountViewModel : PromotionViewModel() {

    /**
     * Reads currentCampaign on every access, so it always follows the current campaign.
     */
    val orderDiscountRule: OrderDiscountRuleTO
        get() {
            return currentCampaign.orderDiscountRuleTO
        }
}
