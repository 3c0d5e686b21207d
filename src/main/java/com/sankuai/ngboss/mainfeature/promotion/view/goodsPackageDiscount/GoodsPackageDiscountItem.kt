/*
 * Builds a rule's display line from its fixed text, with an optional number before it and the
 * counting scope after it.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

/**
 * 商品组合活动详情里的一条规则：index 为空时只有一条规则，不显示序号
 */
class GoodsPackageDiscountItem(
    val sameGoodsDiscount: Boolean,
    val index: Int?,
    val stringItem: String,
) {
    /** 如 "规则2：购买3份，共减10元（同一菜品）" */
    val subTitle: String
        get() {
            // index is 0-based, so index 1 gives the rule-2 prefix; a null index gives no prefix.
            val prefix = if (index == null) "" else "规则${index + 1}："
            val scope = if (sameGoodsDiscount) "（同一菜品）" else "（任意活动菜品）"
            return prefix + stringItem + scope
        }
}
