package com.sankuai.ngboss.baselibrary.runtime.merchant

/**
 * A merchant's business category, by the code the server sends, with the name shown for it.
 */
enum class MerchantCategory(val code: Int, private val label: String) {
    UNKNOW(0, "其他"),
    CHINEASE_DINNER(1, "中餐正餐"),
    CHINEASE_SNACK(2, "中式快餐"),
    WESTERN_DINNER(3, "西餐正餐"),
    WESTERN_SNACK(4, "西式快餐"),
    COFFE_TEA(5, "咖啡茶饮"),
    BAKING(6, "烘焙甜点"),
    FOOD_COURT(7, "美食广场");

    fun displayName(): String = label

    companion object {
        @JvmStatic
        fun fromCode(code: Int): MerchantCategory = values().firstOrNull { it.code == code } ?: UNKNOW
    }
}
