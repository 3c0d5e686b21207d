/*
 * Full-free rule modes as wheel rows, in the order the wheel lists them.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean

import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullFreeRuleTO
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/**
 * 满赠的规则方式：每满赠（只用一条规则，可重复享受）或阶梯满赠；content 即 OrderFullFreeRuleTO.ruleTypeStr 的文本。
 */
enum class RuleTypeOption(val label: String) : WheelDataSource {
    PerFullFree(OrderFullFreeRuleTO.EVERY_TEXT),
    LadderFullFree(OrderFullFreeRuleTO.LADDER_TEXT);

    /**
     * Shows the rule model's constant text, so the wheel and the model share one string.
     */
    override fun getContent(): String = label
}
