package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

/**
 * 活动菜品区的标题行（如“购买菜品(3)”）：type 0 为购买菜品区，1 为适用或赠送菜品区；
 * 区内有称重菜时显示称重说明
 */
class NthDiscountHeader(val title: String) {

    var type: Int = 0

    var canWeight: Boolean = false

    /** The binder index a linker picks: the section type. */
    val itemId: Int
        get() = type

    val isShowDescription: Boolean
        get() = canWeight
}
