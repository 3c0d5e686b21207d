/*
 * Edits the goods full-reduce rule of the shared currentCampaign. The editor works on copies from
 * copyElementRules, each with its own reduceSkuIdList. Finished RuleItem lists come back through
 * updateDishExtensions, which keeps only GoodsFullReduceElementRuleTO entries, stores them and
 * posts the campaign. buildDishItems maps reduce sku ids to display rows, and the other two
 * methods prune or empty the stored list in place.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem

class GoodsFullReduceViewModel : PromotionViewModel() {

    val goodsFullReduceRule get() = currentCampaign.goodsFullReduceRuleTO

    /**
     * Entries of other RuleItem types are discarded, and the filtered list replaces the stored one
     * wholesale before postCampaign publishes it.
     */
    fun updateDishExtensions(ruleItems: List<RuleItem>) {
        currentCampaign.goodsFullReduceRuleTO.elementRuleList =
            ruleItems.filterIsInstance<GoodsFullReduceElementRuleTO>().toMutableList()
        this.postCampaign(currentCampaign)
    }

    /** 切换优惠方式时清空已设置的满减规则 */
    fun resetReduceRule() {
        goodsFullReduceRule.elementRuleList.clear()
    }

    /**
     * 移除掉空的满减规则
     */
    fun removeEmptyElementRules() {
        // Only rules passing isAllNotEmpty survive. The list is rebuilt as a new mutable list
        // instead of being filtered in place.
        goodsFullReduceRule.elementRuleList = goodsFullReduceRule.elementRuleList.filter {
            it.isAllNotEmpty()
        }.toMutableList()
    }

    fun updateExtSkuMap(extSkuMap: HashMap<Long, DishExtensionInfoTO>) {
        currentCampaign.extSkuMap = extSkuMap
    }

    /**
     * 拷贝菜品规则
     */
    fun copyElementRules(): MutableList<RuleItem> {
        val ruleList = mutableListOf<RuleItem>()
        // copy alone would share reduceSkuIdList with the stored rule. Copying the list keeps the
        // editor's changes away from the campaign until they are written back.
        for (to in this.goodsFullReduceRule.elementRuleList) {
            ruleList.add(
                to.copy(
                    reduceSkuIdList = (to.reduceSkuIdList.toMutableList())
                )
            )
        }
        return ruleList
    }

    fun buildDishItems(reduceSkuIdList: List<Long>?, ruleItem: RuleItem): List<RuleDishItem> {
        val items = mutableListOf<RuleDishItem>()
        if (CollectionUtils.isNotEmpty(reduceSkuIdList)) {
            reduceSkuIdList!!.forEach {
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

}
