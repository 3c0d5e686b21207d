/*
 * Exposes the current campaign's full-reduce rule and lets the screen replace or prune its row
 * list before createCampaign in the base class saves it. Both list-changing methods assign a fresh
 * mutable copy instead of editing the existing list.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO

class OrderFullReduceViewModel : PromotionViewModel() {

    val fullReduceRule: OrderFullReduceRuleTO
        @JvmName("fullReduceRuleValue") get() = getFullReduceRule()

    fun getFullReduceRule(): OrderFullReduceRuleTO {
        return getCurrentCampaign().orderFullReduceRuleTO
    }

    fun updateDishExtensions(ruleItems: List<OrderFullReduceElementRuleTO>) {
        getCurrentCampaign().orderFullReduceRuleTO.elementRuleList = ruleItems.toMutableList()
    }

    fun removeIncompleteRules() {
        // Only rows for which isAllNotEmpty is true are kept. If no row qualifies, the list
        // becomes empty.
        getFullReduceRule().elementRuleList = getFullReduceRule().elementRuleList.filter { it.isAllNotEmpty() }.toMutableList()
    }

    /** 新建活动；复制活动时保存后回到详情 */
    fun saveCampaign(campaign: StoreCampaignTO, isCopy: Boolean) {
        createCampaign(campaign, isCopy)
    }
}
