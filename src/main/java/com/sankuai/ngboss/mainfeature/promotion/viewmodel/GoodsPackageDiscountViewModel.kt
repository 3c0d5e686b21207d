/*
 * Backs the package-discount campaign editor by reading and editing the GoodsPackageDiscountRuleTO
 * of the shared currentCampaign through overrides of GoodsPackageViewModel. buildListItems
 * flattens the campaign into one mixed list for the screen. Changes to the rule are made in place,
 * and refreshCampaign is called after adding a rule or removing a dish. validateRules guards
 * adding a rule and rejects any empty or half-filled rule. validateRulesForSave skips empty rules
 * but needs at least one non-empty one. Both validators reject thresholds outside 1–99999 and
 * repeated thresholds.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.StatisticsReporter
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.DiscountDescription
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.PackageRuleGroup
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem

class GoodsPackageDiscountViewModel : GoodsPackageViewModel() {

    override fun setSkuAndComboIds(skuIdList: MutableList<Long>, comboIdList: MutableList<Long>) {
        goodsPackageDiscountRule.skuIdList = skuIdList
        goodsPackageDiscountRule.comboIdList = comboIdList
    }

    /**
     * A null campaign yields an empty list. Otherwise the order is fixed: campaign, description,
     * one row per rule, add row, count row, then dishes or a tip.
     */
    override fun buildListItems(goodsPackageDiscountCampaign: StoreCampaignTO?): List<Any> {
        val items = mutableListOf<Any>()
        val rule = goodsPackageDiscountRule
        if (goodsPackageDiscountCampaign == null) {
            return items
        }
        items.add(goodsPackageDiscountCampaign)
        items.add(
            DiscountDescription(
                rule.sameGoodsDiscount,
                "例如：购买某一指定活动菜品，3份及以上，3份活动菜品打8折",
                "例如：购买任意3份及以上指定活动菜品，3份活动菜品打8折"
            )
        )
        // Each rule row gets its index and a flag that is true only when the list holds more than
        // one rule.
        rule.elementRuleList.forEachIndexed { index, ruleItem ->
            items.add(PackageRuleGroup.ElementRuleItem(ruleItem, rule.elementRuleList.size > 1, index))
        }

        items.add(AddRuleItem("+ 添加下一个规则"))

        val dishes = getDishAndComboList(rule.skuList, rule.comboList)
        // The count label is the dish total followed by ")". For example, three resolved dishes
        // give "3)".
        items.add(CountItem("" + dishes.size + ")", true))

        // The tip replaces the dish rows only when no dishes resolve while rule.dishCount is
        // nonzero. With dishCount 0 and no dishes, nothing follows the count row.
        if (dishes.isEmpty() && rule.dishCount != 0) {
            items.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
        } else {
            items.addAll(dishes)
        }
        return items
    }

    override fun addRule() {
        StatisticsReporter.logClick("", "")
        // A rule is added only if every existing rule is complete and all thresholds are distinct.
        // Once 10 rules exist, the add is refused with a message.
        if (!validateRules()) {
            return
        }
        if (goodsPackageDiscountRule.elementRuleList.size >= 10) {
            showMessage(ResourceUtils.getString(R.string.ng_promotion_max_rules))
            return
        }
        goodsPackageDiscountRule.elementRuleList.add(GoodsPackageDiscountElementRuleTO())
        refreshCampaign()
    }

    override fun getSkuList(): MutableList<Long> {
        return currentCampaign.goodsPackageDiscountRuleTO.skuList
    }

    override fun getComboList(): MutableList<Long> {
        return currentCampaign.goodsPackageDiscountRuleTO.comboList
    }

    override fun getDishes(): List<DishExtensionInfoTO> {
        return getDishAndComboList(
            currentCampaign.goodsPackageDiscountRuleTO.skuList,
            currentCampaign.goodsPackageDiscountRuleTO.comboList
        )
    }

    override fun removeDish(dish: DishExtensionInfoTO) {
        // Combo ids and single-dish ids live in separate lists, so dishType picks the list to
        // remove from. A null list makes the remove do nothing.
        if (dish.dishType == DishType.COMBO.value) {
            goodsPackageDiscountRule.comboIdList?.remove(dish.id)
        } else {
            goodsPackageDiscountRule.skuIdList?.remove(dish.id)
        }
        refreshCampaign()
    }

    override fun setSameGoodsDiscount(sameGoodsDiscount: Boolean) {
        goodsPackageDiscountRule.sameGoodsDiscount = sameGoodsDiscount
    }

    val goodsPackageDiscountRule: GoodsPackageDiscountRuleTO
        get() = currentCampaign.goodsPackageDiscountRuleTO

    fun validateRules(): Boolean {
        goodsPackageDiscountRule.elementRuleList.forEach { ruleTO ->
            if (ruleTO.threshold == null && ruleTO.discountRate == null) {
                showMessage(ResourceUtils.getString(R.string.ng_promotion_current_rule))
                return false
            } else if (ruleTO.threshold != null && ruleTO.discountRate != null) {
                // Only threshold is range-checked, not discountRate. For example, 0 and 100000
                // fail, while 1 and 99999 pass.
                if ((ruleTO.threshold ?: 0) < 1 || (ruleTO.threshold
                        ?: 0) > 99999
                ) {
                    showMessage("请输入1-99999之间数字")
                    return false
                }

            } else {
                showMessage(ResourceUtils.getString(R.string.ng_promotion_full_free_warning))
                return false
            }
        }
        // Distinct thresholds are counted through groupBy keys. For example, thresholds [3, 3, 5]
        // give two keys against three rules, so the repeat is rejected.
        val ruleRepeat = goodsPackageDiscountRule.elementRuleList.map { it.threshold }
            .groupBy { it }
            .keys
            .size
        if (goodsPackageDiscountRule.elementRuleList.size > ruleRepeat) {
            StatisticsReporter.logView("", "")
            showMessage("同一购买数量只能设置一条满量折扣规则")
            return false
        }

        return true
    }

    fun validateRulesForSave(): Boolean {
        // all is true for an empty list, so a campaign with no element rules also fails here.
        val allEmpty =
            goodsPackageDiscountRule.elementRuleList.all { it.threshold == null && it.discountRate == null }
        if (allEmpty) {
            showMessage(ResourceUtils.getString(R.string.ng_promotion_current_rule))
            return false
        }
        goodsPackageDiscountRule.elementRuleList.forEach { ruleTO ->

            if (ruleTO.isEmptyRule()) {
                return@forEach
            }
            if (ruleTO.threshold != null && ruleTO.discountRate != null) {
                if ((ruleTO.threshold ?: 0) < 1 || (ruleTO.threshold
                        ?: 0) > 99999
                ) {
                    showMessage("请输入1-99999之间数字")
                    return false
                }

            } else {
                showMessage(ResourceUtils.getString(R.string.ng_promotion_full_free_warning))
                return false
            }
        }
        // Rules skipped above still count in this check. Two rules with null thresholds share one
        // key and fail as a repeat.
        val ruleRepeat = goodsPackageDiscountRule.elementRuleList.map { it.threshold }
            .groupBy { it }
            .keys
            .size
        if (goodsPackageDiscountRule.elementRuleList.size > ruleRepeat) {
            showMessage("同一购买数量只能设置一条满量折扣规则")
            return false
        }

        return true
    }

}
