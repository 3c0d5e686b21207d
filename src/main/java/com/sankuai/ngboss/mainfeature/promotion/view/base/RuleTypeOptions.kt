/*
 * Wheel adapter over both RuleTypeOption entries, in declaration order.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import com.sankuai.ngboss.mainfeature.promotion.view.bean.RuleTypeOption
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The full-free rule-type wheel: every-full or ladder. */
class RuleTypeOptions : WheelAdapter<RuleTypeOption>(RuleTypeOption.values().toList()) {
    /**
     * The list the adapter was built with, for mapping wheel rows back to options.
     */
    val options: List<RuleTypeOption>
        get() = firstLevelData
}
