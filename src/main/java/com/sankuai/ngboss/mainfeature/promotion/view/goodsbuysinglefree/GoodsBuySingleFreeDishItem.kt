/*
 * Holds the state of the "适用菜品(N)" title row: its name, a display type, the rule that a dish pick
 * updates, and a weigh flag that isWeight returns unchanged.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO

/**
 * 买一赠一“适用菜品(N)”标题行；canWeight 为 true 时（选中了称重菜）显示称重菜说明
 */
class GoodsBuySingleFreeDishItem(val name: String) {

    var displayType: Int = 0

    var canWeight: Boolean = false

    /** 点击选择菜品时要更新的规则 */
    var rule: GoodsBuySingleFreeRuleTO? = null

    val isWeight: Boolean
        get() = canWeight
}
