/*
 * Full-addition rule modes as wheel rows, each holding one text constant from the rule model.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionRuleTO
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/**
 * 满加价换购的方式：每满加价换购或阶梯满加价换购；content 即 OrderFullAdditionRuleTO.ruleTypeStr 的文本。
 */
enum class AdditionType(private val text: String) : WheelDataSource {
    EACH_ORDER_FULL_ADDITION(OrderFullAdditionRuleTO.EVERY_TEXT),
    LADDER_ORDER_FULL_ADDITION(OrderFullAdditionRuleTO.LADDER_TEXT);

    /**
     * Returns the same text as getContent, for code that is not a wheel.
     */
    fun displayText(): String = text

    override fun getContent(): String = text
}
