/*
 * Row model whose getRuleStr turns one tier and its dish count into two lines of text.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO

/** Detail-page row of one goods-full-reduce tier (ruleNum of ruleCount, 1-based), followed by its dishes. */
data class GoodsFullReduceItem(
    val ruleNum: Int,
    val repeatable: Boolean,
    val ruleCount: Int,
    val dishCount: Int,
    val dishTO: GoodsFullReduceElementRuleTO
) {
    fun getRuleStr(): String {
        // The tier label appears only when there are several tiers. For example, ruleNum 2 of 3
        // with repeatable false gives "阶梯2：满…元，指定菜品减…元" followed by "减价菜品(n)" on a second line.
        val title = if (ruleCount > 1) "阶梯$ruleNum：" else ""
        val prefix = if (repeatable) "每满" else "满"
        return "$title$prefix${NgPriceUtils.getMoneyStr(dishTO.threshold)}元，指定菜品减${NgPriceUtils.getMoneyStr(dishTO.reduceValue)}元\n减价菜品($dishCount)"
    }
}
