package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 满品减钱规则：参与菜品（或分类）满额后按阶梯（elementRuleList）减钱；repeatable 为 true 时每满一次都减，
 * 只用第一条阶梯
 */
data class GoodsFullReduceRuleTO(
    var repeatable: Boolean = false,
    var elementRuleList: MutableList<GoodsFullReduceElementRuleTO> = ArrayList(),
    override var skuIdList: MutableList<Long> = ArrayList(),
    override var comboIdList: MutableList<Long> = ArrayList(),
    override var categoryIdList: MutableList<Long> = ArrayList(),
    override var dishType: Int? = null,
    override var scope: Int? = null
) : Serializable, BaseRuleTO {

    /** The single element of a repeatable rule: the first tier, added empty where there is none. */
    val goodsReduceElementRuleTO: GoodsFullReduceElementRuleTO
        get() = elementRuleList.firstOrNull() ?: GoodsFullReduceElementRuleTO().also { elementRuleList.add(it) }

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

    companion object {
        const val EVERY_TEXT = "每满减"
        const val LADDER_TEXT = "阶梯满减"
    }
}
