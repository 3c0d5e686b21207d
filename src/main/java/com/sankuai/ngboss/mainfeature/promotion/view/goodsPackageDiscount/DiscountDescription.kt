/*
 * Keeps both explanation texts so the binder can switch between them without a new item.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

/**
 * 活动菜品的计算方式说明：sameGoods 为 true 时只按同一菜品的数量计算，否则按任意活动菜品的数量之和计算
 */
data class DiscountDescription(
    val sameGoods: Boolean,
    val sameStr: String,
    val notSameStr: String,
) {
    /**
     * This is read at each access, and sameGoods is a val, so it never changes for one item.
     */
    val description: String
        get() = if (sameGoods) sameStr else notSameStr
}
