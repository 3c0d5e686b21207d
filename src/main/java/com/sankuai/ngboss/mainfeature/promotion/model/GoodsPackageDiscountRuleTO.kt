/*
 * Holds a package discount rule; ruleList, skuList and comboList hand back the very lists behind
 * elementRuleList, skuIdList and comboIdList, so edits through either name change the same data.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 组合商品折扣规则：买满阶梯（elementRuleList，又称 ruleList）里的份数享受优惠；参与菜品为 skuIdList（skuList）、
 * comboIdList（comboList）；sameGoodsDiscount 为同一菜品的多份是否也算
 */
data class GoodsPackageDiscountRuleTO(
    var sameGoodsDiscount: Boolean = true,
    var elementRuleList: MutableList<GoodsPackageDiscountElementRuleTO> = ArrayList(),
    var skuIdList: MutableList<Long> = ArrayList(),
    var comboIdList: MutableList<Long> = ArrayList()
) : Serializable {

    val ruleList: MutableList<GoodsPackageDiscountElementRuleTO>
        get() = elementRuleList

    val skuList: MutableList<Long>
        get() = skuIdList

    val comboList: MutableList<Long>
        get() = comboIdList

    /** 已选菜品与套餐的个数 */
    val dishCount: Int
        get() = skuIdList.size + comboIdList.size

    /**
     * Titles the dish section with the current count; for example, 2 skus and 1 combo give
     * "活动菜品(3)".
     */
    fun getDishNumTitle(): String = getDishNumTitle(dishCount)

    /** The title of the dish section, counting [count] dishes. */
    fun getDishNumTitle(count: Int): String = "活动菜品($count)"
}
