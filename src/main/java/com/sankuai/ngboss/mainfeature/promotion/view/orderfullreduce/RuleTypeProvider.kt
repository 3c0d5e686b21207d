package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The order full-reduce rule-type wheel: every-full or ladder. */
class RuleTypeProvider : WheelAdapter<RuleType>(RuleType.values().toList()) {
    fun getRuleTypes(): List<RuleType> = firstLevelData
}
