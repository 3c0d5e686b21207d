package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 整单满赠规则：repeatable 为 true 时每满一次都享受（只用第一条元素），否则按阶梯（elementRuleList）享受
 */
data class OrderFullFreeRuleTO(
    var repeatable: Boolean = false,
    var elementRuleList: MutableList<OrderFullPresentElementRuleTO> = ArrayList(),
    override var skuIdList: MutableList<Long> = ArrayList(),
    override var comboIdList: MutableList<Long> = ArrayList(),
    override var categoryIdList: MutableList<Long> = ArrayList(),
    override var dishType: Int? = null,
    override var scope: Int? = null
) : Serializable, BaseRuleTO {

    /** The single element of a repeatable rule: the first tier, or null before one is added. */
    val orderFullFreeElementRuleTO: OrderFullPresentElementRuleTO?
        get() = elementRuleList.firstOrNull()

    /** The rule type as its display text; setting the text of the other type switches to tiers. */
    var ruleTypeStr: String
        get() = if (repeatable) EVERY_TEXT else LADDER_TEXT
        set(value) {
            repeatable = value == EVERY_TEXT
        }

    fun getRulesSizeStr(): String = "已设置${elementRuleList.size}个阶梯"

    /** Drops the picked dishes and categories, as when the scope type changes. */
    fun clearDishes() {
        skuIdList.clear()
        comboIdList.clear()
        categoryIdList.clear()
    }

    companion object {
        const val EVERY_TEXT = "每满赠"
        const val LADDER_TEXT = "阶梯满赠"
    }
}
