/*
 * value returns code, so either property gives the number stored on the rule.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * 买赠赠品方式（GoodsBuyFreeRuleTO.goodsBuyFreeType）：任选赠品或赠送同品；code 即买赠设置里
 * 标签的位置（"买赠任选"、"买赠同品"）
 */
enum class BuyFreeType(val code: Int, val desc: String) {
    DIFF(0, "买赠任选"),
    SAME(1, "买赠同品");

    val value: Int
        get() = code
}
