package com.sankuai.ngboss.mainfeature.promotion.view.bean

import com.sankuai.ngboss.mainfeature.promotion.model.ApplicableScopeEnum
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum

/**
 * The "applicable dishes" header of a rule: its scope (ApplicableScopeEnum value, null for all
 * dishes), how the dishes are picked (DishTypeEnum code), how many dishes or categories follow the
 * header, and the header's title.
 */
data class OrderDiscountRuleItem(
    var scopeType: Int?,
    var dishType: Int?,
    var count: Int,
    var title: String,
    var typeId: Int = 0
) {
    /** The scope's row in the scope wheel. */
    val scopeIndex: Int
        get() = ApplicableScopeEnum.fromValue(scopeType).ordinal

    val scopeTypeText: String
        get() = ApplicableScopeEnum.fromValue(scopeType).label

    /** How the dishes are picked, as the browse row shows it; empty when not set. */
    val typeText: String
        get() = DishTypeEnum.values().firstOrNull { it.code == dishType }?.desc ?: ""

    /** Details (the picked dishes) show only for a partial scope. */
    val isShowDetail: Boolean
        get() = scopeType == ApplicableScopeEnum.PARTIALLY_APPLICABLE_DISHES.value
}
