/*
 * Manages the full-addition rules of currentCampaign. Screens take copies from getRuleItems and
 * write them back with updateDishExtensions, which posts the campaign. buildSkuItems maps extra
 * SKU ids to rows through the ext SKU map. validateRule must pass before saving; in repeatable
 * mode it replaces the element list with the single rule.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem

class OrderFullAdditionViewModel() : PromotionViewModel() {

    val orderFullAdditionRule: OrderFullAdditionRuleTO
        get() {
            return currentCampaign.orderFullAdditionRuleTO
        }

    /**
     * 返回可用的ruleItem
     */
    fun getRuleItems(): List<RuleItem> {
        // Each copy gets its own additionalSkuIdList, so editing a returned item's list leaves the
        // stored element unchanged until it is written back.
        return orderFullAdditionRule.elementRuleList.map { element: OrderFullAdditionElementRuleTO ->
            element.copy(additionalSkuIdList = element.additionalSkuIdList.toMutableList())
        }
    }

    fun updateDishExtensions(ruleItems: List<RuleItem>) {
        val campaign: StoreCampaignTO = currentCampaign
        // Only OrderFullAdditionElementRuleTO items are kept, other RuleItem types are dropped,
        // and the list is replaced whole.
        campaign.orderFullAdditionRuleTO.elementRuleList = ruleItems.filterIsInstance<OrderFullAdditionElementRuleTO>().toMutableList()
        postCampaign(campaign)
    }

    fun updateExtSkuMap(extSkuMap: HashMap<Long, DishExtensionInfoTO>) {
        val campaign: StoreCampaignTO = currentCampaign
        campaign.extSkuMap = extSkuMap
        postCampaign(campaign)
    }

    fun buildSkuItems(additionalSkuIdList: List<Long>?, ruleItem: RuleItem): List<RuleDishItem> {
        val ruleDishItems = mutableListOf<RuleDishItem>()
        // A null or empty id list returns an empty list.
        if (CollectionUtils.isNotEmpty(additionalSkuIdList)) {
            additionalSkuIdList!!.forEach { id ->
                currentCampaign.extSkuMa[id]?.let {
                    // Ids with no ext entry, a null status or UN_ISSUED status give no row.
                    if (it.status != null && it.status != DishStatus.UN_ISSUED.value) {
                        ruleDishItems.add(RuleDishItem(it, ruleItem))
                    }
                }
            }
        }
        return ruleDishItems
    }

    /**
     * 校验数据
     */
    fun validateRule(): Boolean {
        val rule = orderFullAdditionRule
        // In repeatable mode only the single rule is checked. A blank rule gets the fill-in toast
        // and a partly filled one gets the warning; both return false.
        if (rule.repeatable) {
            val ruleItem = rule.orderFullAdditionElementRuleTO!!
            if (!ruleItem.isAllNotEmpty()) {
                when {
                    ruleItem.isEmpty() -> {
                        showToast("请填写促销规则")
                    }
                    !ruleItem.isAllNotEmpty() -> {
                        showToast(ResourceUtils.getString(R.string.ng_promotion_full_free_warning))
                    }
                }
                return false
            } else {
                // On success the list holds exactly this one rule.
                rule.elementRuleList.clear()
                rule.elementRuleList
                    .add(ruleItem)
            }
        } else {
            val list = rule.elementRuleList
            // Otherwise at least one element is required; completeness is left to
            // removeEmptyElementRules.
            if (list.size <= 0) {
                showToast("请填写促销规则")
                return false
            }
        }
        return true
    }

    /** 切换加价购方式时清空已设置的换购规则 */
    fun resetRules() {
        // The list is cleared in place, and the campaign is not posted.
        orderFullAdditionRule.elementRuleList.clear()
    }

    /**
     * 移除无效元素
     */
    fun removeEmptyElementRules() {
        val rule = orderFullAdditionRule
        // For example, three elements with one incomplete leave two.
        rule.elementRuleList = orderFullAdditionRule.elementRuleList.filter { it.isAllNotEmpty() }.toMutableList()
    }
}
