package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce

import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceRuleTO

/**
 * 满品减钱的“优惠方式”行：每满减或阶梯满减
 */
class GoodsFullReduceTypeVO(val rule: GoodsFullReduceRuleTO) {

    var isDividerHidden: Boolean = false

    val title: String
        get() = rule.ruleTypeStr

    /** [ruleType] is the display text of the chosen type. */
    fun updateRuleType(ruleType: String) {
        rule.ruleTypeStr = ruleType
    }
}
