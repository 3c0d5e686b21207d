/*
 * Edits the goods-package reduce promotion held in currentCampaign and turns a StoreCampaignTO
 * into the rows of its edit screen. buildDisplayItems reads only the campaign passed in. The
 * mutators change currentCampaign.goodsPackageReduceRuleTO and then call refreshCampaign so the
 * screen is rebuilt. addRule allows at most 10 rules and at most one unfilled rule at a time.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.DiscountDescription
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceItem
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem

/**
 * 商品组合立减
 */
class GoodsPackageReduceViewModel : GoodsPackageViewModel() {
    override fun updateSameGoodsDiscount(isSameGoodsDiscount: Boolean) {
        currentCampaign.goodsPackageReduceRuleTO.sameGoodsDiscount = isSameGoodsDiscount
    }

    /**
     * Rows come in a fixed order: the campaign itself, the description, one numbered item per
     * rule, the add-rule row, the dish count, then either the dishes or a tip. A null campaign
     * gives an empty list, and a campaign with no goodsPackageReduceRule gives only the campaign
     * row.
     */
    override fun buildDisplayItems(storeCampaignTO: StoreCampaignTO?): MutableList<Any> {
        val items = mutableListOf<Any>()
        storeCampaignTO?.run {
            items += this
            // A null sameGoodsDiscount is shown as true, and the two example texts describe the
            // two discount modes.
            goodsPackageReduceRule?.let { goodsPackageReduceRule ->

                items += DiscountDescription(
                    goodsPackageReduceRule.sameGoodsDiscount
                        ?: true,
                    "例如：购买某一指定活动菜品3个，共减10元",
                    "例如：购买任意3个指定活动菜品，共减10元"
                )

                // Rules are numbered from 1 in list order, so the third element becomes item 3.
                goodsPackageReduceRule.elementRuleList?.forEachIndexed { index, goodsPackageReduceElementRuleTO ->
                    items += GoodsPackageReduceItem(
                        index + 1,
                        goodsPackageReduceElementRuleTO
                    ).apply {
                        // Removal is offered only when there are two or more rules, so with a
                        // single rule removable is false and that rule stays on screen.
                        removable = (goodsPackageReduceRule.elementRuleList?.size ?: 0) > 1
                    }
                }
                items += AddRuleItem("+ 添加下一个规则")

                val discountList = getDishAndComboList(
                    goodsPackageReduceRule.skuList,
                    goodsPackageReduceRule.comboList
                )
                items += CountItem(
                    "活动菜品(${discountList.size})",
                    true
                )
                // 总部已经导入活动，但是没有下发到门店
                if (discountList.isEmpty() && goodsPackageReduceRule.dishCount != 0) {
                    // An empty dish list with a dishCount other than 0 means the campaign names
                    // dishes this store lacks, so a tip replaces the list while the count row
                    // above shows 0.
                    items += TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员")
                } else {
                    items.addAll(discountList)
                }
            }
        }
        return items
    }

    fun removeRule(goodsPackageDiscountElementRuleTO: GoodsPackageReduceElementRuleTO?) {
        goodsPackageDiscountElementRuleTO?.let {
            // Removes by equality from ruleList; a null argument does nothing and skips the
            // refresh.
            currentCampaign.goodsPackageReduceRuleTO.ruleList.remove(it)
            refreshCampaign()
        }
    }

    override fun addRule() {
        // The click is tracked before any check, so it is recorded even when the add is refused.
        Statistics2.track("b_eco_mnafvwjz_mc", "c_eco_dl4nqowi")
        if (currentCampaign.goodsPackageReduceRuleTO.ruleList.size >= 10) {
            showMessage(ResourceUtils.getString(R.string.ng_promotion_max_rules))
            return
        }
        // Any rule missing reduceValue or threshold blocks the add.
        for (goodsPackageReduceRuleDO in currentCampaign.goodsPackageReduceRuleTO.ruleList) {
            if (goodsPackageReduceRuleDO.reduceValue == null || goodsPackageReduceRuleDO.threshold == null) {
                showMessage(ResourceUtils.getString(R.string.ng_promotion_current_rule))
                return
            }
        }

        // The new rule starts with both values null, so it must be filled in before another can be
        // added.
        val goodsPackageDiscountElementRuleTO =
            GoodsPackageReduceElementRuleTO(null, null)
        currentCampaign.goodsPackageReduceRuleTO.ruleList.add(goodsPackageDiscountElementRuleTO)
        refreshCampaign()
    }

    override fun getSelectedSkuIds(): MutableList<Long> {
        return currentCampaign.goodsPackageReduceRuleTO.skuList
    }

    override fun getSelectedComboIds(): MutableList<Long> {
        return currentCampaign.goodsPackageReduceRuleTO.comboList
    }

    override fun getSelectedDishes(): MutableList<DishExtensionInfoTO> {
        return getDishAndComboList(
            currentCampaign.goodsPackageReduceRuleTO.skuList,
            currentCampaign.goodsPackageReduceRuleTO.comboList
        ).toMutableList()
    }

    override fun setSelectedIds(skuIdList: MutableList<Long>, comboIdList: MutableList<Long>) {
        currentCampaign.goodsPackageReduceRuleTO.skuIdList = skuIdList
        currentCampaign.goodsPackageReduceRuleTO.comboIdList = comboIdList
    }

    override fun removeDish(dish: DishExtensionInfoTO) {
        // A null dishType, or any type other than COMBO, is treated as a single SKU; a null id
        // list is skipped, but the campaign is still refreshed.
        if (dish.dishType == null || dish.dishType != DishType.COMBO.value) {
            currentCampaign.goodsPackageReduceRuleTO.skuIdList?.remove(dish.id)
        } else {
            currentCampaign.goodsPackageReduceRuleTO.comboIdList?.remove(dish.id)
        }
        refreshCampaign()
    }

}
