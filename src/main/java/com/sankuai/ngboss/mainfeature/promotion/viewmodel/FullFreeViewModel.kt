/*
 * Edits the order full-free rule held in the shared currentCampaign. Generic RuleItem lists from
 * the editor are narrowed to OrderFullPresentElementRuleTO and written back, then the campaign is
 * posted. copyElementRules gives the editor copies to change, and buildDishItems turns free sku
 * ids into display rows. The other methods prune or empty the same rule list in place, on the same
 * campaign object.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullFreeRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem

class FullFreeViewModel : PromotionViewModel() {

    val orderFullFreeRule: OrderFullFreeRuleTO
        get() = currentCampaign.orderFullFreeRuleTO

    /**
     * Items of any other RuleItem subtype are dropped. The result replaces the old list rather
     * than merging with it, and postCampaign then publishes the changed campaign.
     */
    fun updateDishExtensions(ruleItems: List<RuleItem>) {
        currentCampaign.orderFullFreeRuleTO.elementRuleList =
            ruleItems.filterIsInstance<OrderFullPresentElementRuleTO>().toMutableList()
        this.postCampaign(currentCampaign)
    }

    fun updateExtSkuMap(extSkuMap: HashMap<Long, DishExtensionInfoTO>) {
        currentCampaign.extSkuMap = extSkuMap
    }


    /**
     * 拷贝菜品规则
     */
    fun copyElementRules(): MutableList<RuleItem> {
        val ruleList = mutableListOf<RuleItem>()
        // A data class copy is shallow, so freeSkuIdList is copied explicitly. Without this,
        // editing a copy's id list would also change the stored rule.
        for (to in this.orderFullFreeRule.elementRuleList) {
            ruleList.add(
                to.copy(
                    freeSkuIdList = (to.freeSkuIdList.toMutableList())
                )
            )
        }
        return ruleList
    }

    fun buildDishItems(freeSkuIdList: List<Long>?, ruleItem: RuleItem): List<RuleDishItem> {
        val items = mutableListOf<RuleDishItem>()
        if (CollectionUtils.isNotEmpty(freeSkuIdList)) {
            freeSkuIdList!!.forEach {
                val dishInfo = currentCampaign.extSkuMa[it]
                val item =

                    if (dishInfo != null && dishInfo.status != null && dishInfo.status != DishStatus.UN_ISSUED.value) {
                        RuleDishItem(dishInfo, ruleItem)
                    } else null
                item?.let { items.add(it) }
            }
        }
        return items
    }

    /** 切换满赠方式时清空已设置的满赠规则 */
    fun resetCampaignState() {
        orderFullFreeRule.elementRuleList.clear()
    }

    /**
     * 移除掉空的赠送规则
     */
    fun removeEmptyElementRules() {
        orderFullFreeRule.elementRuleList = orderFullFreeRule.elementRuleList.filter {
            it.isAllNotEmpty()
        }.toMutableList()
    }

}
