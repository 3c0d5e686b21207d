/*
 * Goods full-reduce discount modes as wheel rows. Each label is taken from a rule-model constant,
 * so changing that constant changes the wheel text too.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean

import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceRuleTO
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/**
 * 商品满减的优惠方式：每满减或阶梯满减；content 即 GoodsFullReduceRuleTO.ruleTypeStr 的文本。
 */
enum class DiscountTypeItem(val displayText: String) : WheelDataSource {
    EVERY_FULL_REDUCE(GoodsFullReduceRuleTO.EVERY_TEXT),
    LADDER_FULL_REDUCE(GoodsFullReduceRuleTO.LADDER_TEXT);

    override fun getContent(): String = displayText
}
