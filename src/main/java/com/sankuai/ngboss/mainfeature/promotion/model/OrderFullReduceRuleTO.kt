package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 整单满减规则：repeatable 为 true 时每满一次都享受（只用第一条元素），否则按阶梯（elementRuleList）享受
 */
data class OrderFullReduceRuleTO(
    var repeatable: Boolean = false,
    var elementRuleList: MutableList<OrderFullReduceElementRuleTO> = ArrayList(),
    override var skuIdList: MutableList<Long> = ArrayList(),
    override var comboIdList: MutableList<Long> = ArrayList(),
    override var categoryIdList: MutableList<Long> = ArrayList(),
    override var dishType: Int? = null,
    override var scope: Int? = null
) : Serializable, BaseRuleTO {

    /** The single element of a repeatable rule: the first tier, or null before one is added. */
    val orderFullReduceElementRuleTO: OrderFullReduceElementRuleTO?
        get() = elementRuleList.firstOrNull()

    /** The rule type as its display text; setting the text of the other type switches to tiers. */
    var ruleTypeStr: String
        get() = if (repeatable) EVERY_TEXT else LADDER_TEXT
        set(value) {
            repeatable = value == EVERY_TEXT
        }

    /** Drops the picked dishes and categories, as when the scope type changes. */
    fun clearDishes() {
        skuIdList.clear()
        comboIdList.clear()
        categoryIdList.clear()
    }

    /** The rule type as the detail list shows it ahead of the tiers. */
    val type: String
        get() = ruleTypeStr

    fun getRulesSizeStr(): String = "已设置${elementRuleList.size}个阶梯"

    companion object {
        const val EVERY_TEXT = "每满减"
        const val LADDER_TEXT = "阶梯满减"
    }
}
