package com.sankuai.ngboss.mainfeature.promotion.view.fullfree

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO

/** Detail-page row of one order-full-free tier (ruleNum of ruleCount, 1-based), followed by its free dishes. */
data class OrderFullFreeItem(
    val ruleNum: Int,
    val repeatable: Boolean,
    val ruleCount: Int,
    val dishCount: Int,
    val rule: OrderFullPresentElementRuleTO
) {
    fun getRuleStr(): String {
        val title = if (ruleCount > 1) "阶梯$ruleNum：" else ""
        val prefix = if (repeatable) "每满" else "满"
        return "$title$prefix${NgPriceUtils.getMoneyStr(rule.threshold)}元赠送菜品\n赠送菜品($dishCount)"
    }
}
