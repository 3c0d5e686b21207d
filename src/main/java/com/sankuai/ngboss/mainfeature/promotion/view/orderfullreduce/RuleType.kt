/*
 * Holds the two full-reduce modes for a wheel picker, and each mode's wheel text is the matching
 * OrderFullReduceRuleTO text constant.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceRuleTO
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/**
 * 整单满减的方式：每满减或阶梯满减；content 即 OrderFullReduceRuleTO.ruleTypeStr 的文本。
 */
enum class RuleType(private val text: String) : WheelDataSource {
    EVERY_FULL_REDUCE(OrderFullReduceRuleTO.EVERY_TEXT),
    LADDER_FULL_REDUCE(OrderFullReduceRuleTO.LADDER_TEXT);

    fun getDisplayText(): String = text

    /**
     * The wheel shows this text, which is the same string getDisplayText returns.
     */
    override fun getContent(): String = text
}
