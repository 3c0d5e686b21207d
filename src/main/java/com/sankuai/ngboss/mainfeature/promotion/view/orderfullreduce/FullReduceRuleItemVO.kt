package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO

/**
 * One tier of an order full-reduce rule as the detail screen shows it, for example
 * "满100元减10元", or "每满100元减10元" when the rule repeats.
 */
data class FullReduceRuleItemVO(val repeatable: Boolean, val rule: OrderFullReduceElementRuleTO) {

    fun getRuleShowStr(): String {
        val prefix = if (repeatable) "每满" else "满"
        return "$prefix${NgPriceUtils.getMoneyStr(rule.threshold)}元减${NgPriceUtils.getMoneyStr(rule.reduceValue)}元"
    }
}
