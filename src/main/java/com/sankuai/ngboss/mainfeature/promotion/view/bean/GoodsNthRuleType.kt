/*
 * N-th item rule options whose codes mirror the matching PromotionType codes.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean

/**
 * 第 N 份优惠的三种规则，code 与对应的 PromotionType 相同（活动的 type 随规则切换）
 */
enum class GoodsNthRuleType(val code: Int, val title: String) {
    /**
     * Declaration order sets the ordinal, which index reports as the wheel position, so reordering
     * entries moves wheel rows.
     */
    NTH_DISCOUNT(PromotionType.GOODS_NTH_DISCOUNT.code, "折扣"),
    NTH_REDUCE(PromotionType.GOODS_NTH_REDUCE.code, "减钱"),
    NTH_SPECIAL(PromotionType.GOODS_NTH_SPECIAL.code, "特价");

    val value: Int
        get() = code

    /** 在规则滚轮里的位置 */
    val index: Int
        get() = ordinal

    companion object {
        /**
         * A null code or an unmatched one (anything outside 10 to 12) gives null.
         */
        fun fromCode(code: Int?): GoodsNthRuleType? = values().firstOrNull { it.code == code }

        /** 按显示名称查找，找不到时为折扣 */
        fun fromName(title: String?): GoodsNthRuleType = values().firstOrNull { it.title == title } ?: NTH_DISCOUNT
    }
}
