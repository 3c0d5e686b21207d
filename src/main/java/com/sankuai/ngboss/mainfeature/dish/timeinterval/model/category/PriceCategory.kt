package com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category

/**
 * Which price a time-interval menu's dishes start from: the store's dish price (synced from it),
 * or a price set per dish in the menu.
 */
enum class PriceCategory(val value: Int, val content: String) {
    POI_DISH_PRICE(1, "使用门店菜品价格"),
    CUSTOMER_DISH_PRICE(2, "自定义菜品价格");

    val code: Int
        get() = value

    companion object {
        /** The position of a value in the picker (store price first); 0 for an unknown value. */
        fun indexOf(value: Int): Int = values().indexOfFirst { it.value == value }.coerceAtLeast(0)

        /** The category of a value; an unknown value reads as the store price. */
        fun fromValue(value: Int): PriceCategory = values().firstOrNull { it.value == value } ?: POI_DISH_PRICE
    }
}
