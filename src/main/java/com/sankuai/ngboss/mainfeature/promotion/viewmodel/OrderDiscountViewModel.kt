package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.LiveData
import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO

class OrderDiscountViewModel : PromotionViewModel() {

    /**
     * Reads currentCampaign on every access, so it always follows the current campaign.
     */
    val orderDiscountRule: OrderDiscountRuleTO
        get() {
            return currentCampaign.orderDiscountRuleTO
        }

    fun getCampaignLiveData(): LiveData<StoreCampaignTO> = storeCampaign

    /**
     * The current campaign with the given dishes and combos as its order-discount scope, ready to
     * be validated and saved.
     */
    fun buildCampaign(skuIdList: List<Long?>, comboIdList: List<Long?>): StoreCampaignTO {
        val campaign = currentCampaign
        campaign.orderDiscountRuleTO.skuIdList = skuIdList.filterNotNull().toMutableList()
        campaign.orderDiscountRuleTO.comboIdList = comboIdList.filterNotNull().toMutableList()
        return campaign
    }
}
