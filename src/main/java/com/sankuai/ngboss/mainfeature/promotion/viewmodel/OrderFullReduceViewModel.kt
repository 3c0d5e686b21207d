package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceRuleTO

class OrderFullReduceViewModel : PromotionViewModel() {

    fun getFullReduceRule(): OrderFullReduceRuleTO {
        return getCurrentCampaign().orderFullReduceRuleTO
    }

    fun updateDishExtensions(ruleItems: List<OrderFullReduceElementRuleTO>) {
        getCurrentCampaign().orderFullReduceRuleTO.elementRuleList = ruleItems.toMutableList()
    }

    fun removeIncompleteRules() {
        getFullReduceRule().elementRuleList = getFullReduceRule().elementRuleList.filter { it.isAllNotEmpty() }.toMutableList()
    }
}
