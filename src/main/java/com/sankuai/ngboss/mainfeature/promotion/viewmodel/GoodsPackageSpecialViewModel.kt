/*
 * Edits the goods-package special-price promotion in currentCampaign and builds the row list for
 * its edit screen from a StoreCampaignTO. Row building reads only the campaign given to it. Each
 * mutator changes currentCampaign.goodsPackageSpecialRuleTO and calls refreshCampaign so the rows
 * are rebuilt. New rules are allowed only while there are fewer than 10 and every existing rule
 * has a package price and a threshold.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageSpecialElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.DiscountDescription
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagespecial.GoodsPackageSpecialItem
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem

class GoodsPackageSpecialViewModel : GoodsPackageViewModel() {
    override fun updateSameGoodsDiscount(isSameGoodsDiscount: Boolean) {
        currentCampaign.goodsPackageSpecialRuleTO.sameGoodsDiscount = isSameGoodsDiscount
    }

    /**
     * A null campaign yields an empty list. Without goodsPackageSpecialRule, only the campaign row
     * is produced. Otherwise rows follow the order description, rules, add row, count, dishes or
     * tip.
     */
    override fun buildDisplayItems(storeCampaignTO: StoreCampaignTO?): MutableList<Any> {
        val items = mutableListOf<Any>()
        storeCampaignTO?.run {
            items += this
            // The description falls back to true when sameGoodsDiscount is null.
            goodsPackageSpecialRule?.let { goodsPackageSpecialRule ->
                items += DiscountDescription(
                    goodsPackageSpecialRule.sameGoodsDiscount ?: true,
                    "购买某一指定菜品3个，3个菜品一口价共88元",
                    "购买任意3个指定菜品，3个菜品一口价共88元"
                )
                // Each rule is labeled with its 1-based position, so the first element is item 1.
                goodsPackageSpecialRule.elementRuleList?.forEachIndexed { index, goodsPackageSpecialElementRuleTO ->
                    items += GoodsPackageSpecialItem(
                        index + 1,
                        goodsPackageSpecialElementRuleTO
                    ).apply {
                        // A rule can be removed only while at least two exist; a list of one keeps
                        // its rule fixed.
                        removable = (goodsPackageSpecialRule.elementRuleList?.size ?: 0) > 1
                    }
                }
                items += AddRuleItem("+ 添加下一个规则")
                val discountList = getDishAndComboList(
                    goodsPackageSpecialRule.skuList,
                    goodsPackageSpecialRule.comboList
                )
                items += CountItem(
                    "活动菜品(${discountList.size})",
                    true
                )
                // 总部已经导入活动，但是没有下发到门店
                if (discountList.isEmpty() && goodsPackageSpecialRule.dishCount != 0) {
                    // Shown when no dishes resolve but dishCount is not 0, meaning the campaign's
                    // dishes were never issued to the store; the dish rows are then omitted.
                    items += TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员")
                } else {
                    items.addAll(discountList)
                }
            }
        }

        return items
    }

    fun removeRule(goodsPackageDiscountElementRuleTO: GoodsPackageSpecialElementRuleTO?) {
        goodsPackageDiscountElementRuleTO?.let {
            // Equality decides which entry leaves ruleList; null input causes neither a removal
            // nor a refresh.
            currentCampaign.goodsPackageSpecialRuleTO.ruleList.remove(it)
            refreshCampaign()
        }
    }

    override fun addRule() {
        // Tracking runs first, so refused adds are counted too.
        Statistics2.track("b_eco_6b4dsqlz_mc", "c_eco_eakn10qu")
        // At 10 or more rules, a message is shown and the method returns without adding.
        if (currentCampaign.goodsPackageSpecialRuleTO.ruleList.size >= 10) {
            showMessage(ResourceUtils.getString(R.string.ng_promotion_max_rules))
            return
        }
        for (goodsPackageSpecialRuleDO in currentCampaign.goodsPackageSpecialRuleTO.ruleList) {
            // A rule lacking packagePrice or threshold stops the add, so only one blank rule can
            // exist.
            if (goodsPackageSpecialRuleDO.packagePrice == null || goodsPackageSpecialRuleDO.threshold == null) {
                showMessage(ResourceUtils.getString(R.string.ng_promotion_current_rule))
                return
            }
        }
        val goodsPackageSpecialElementRuleTO =
            GoodsPackageSpecialElementRuleTO(null, null)
        currentCampaign.goodsPackageSpecialRuleTO.ruleList.add(goodsPackageSpecialElementRuleTO)
        refreshCampaign()
    }

    override fun getSelectedSkuIds(): MutableList<Long> {
        return currentCampaign.goodsPackageSpecialRuleTO.skuList
    }

    override fun getSelectedComboIds(): MutableList<Long> {
        return currentCampaign.goodsPackageSpecialRuleTO.comboList
    }

    override fun getSelectedDishes(): MutableList<DishExtensionInfoTO> {
        return getDishAndComboList(
            currentCampaign.goodsPackageSpecialRuleTO.skuList,
            currentCampaign.goodsPackageSpecialRuleTO.comboList
        ).toMutableList()
    }

    override fun setSelectedIds(skuIdList: MutableList<Long>, comboIdList: MutableList<Long>) {
        currentCampaign.goodsPackageSpecialRuleTO.skuIdList = skuIdList
        currentCampaign.goodsPackageSpecialRuleTO.comboIdList = comboIdList
    }

    override fun removeDish(dish: DishExtensionInfoTO) {
        // Ids go to the SKU list unless dishType is exactly COMBO; a null list is skipped and the
        // refresh still happens.
        if (dish.dishType == null || dish.dishType != DishType.COMBO.value) {
            currentCampaign.goodsPackageSpecialRuleTO.skuIdList?.remove(dish.id)
        } else {
            currentCampaign.goodsPackageSpecialRuleTO.comboIdList?.remove(dish.id)
        }
        refreshCampaign()
    }
}
