/*
 * Holds tiered full-order discounts with their dish or category scope; clearDishes empties the
 * three id lists but leaves the tiers, dishType and scope as they are.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 整单满折规则：按阶梯（elementRuleList）满额打折，参与范围为菜品（skuIdList、comboIdList）或分类
 */
data class OrderFullDiscountRuleTO(
    var elementRuleList: MutableList<OrderFullDiscountElementRuleTO> = ArrayList(),
    override var skuIdList: MutableList<Long> = ArrayList(),
    override var comboIdList: MutableList<Long> = ArrayList(),
    override var categoryIdList: MutableList<Long> = ArrayList(),
    override var dishType: Int? = null,
    override var scope: Int? = null
) : Serializable, BaseRuleTO {

    /** Drops the picked dishes and categories, as when the scope type changes. */
    fun clearDishes() {
        // Clears the lists in place, so anyone holding these list objects sees them emptied too.
        skuIdList.clear()
        comboIdList.clear()
        categoryIdList.clear()
    }
}
