package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

/**
 * The rule of a "第 N 份优惠" campaign as its header rows show and edit it. The campaign's
 * nth-discount, nth-reduce and nth-special rules each stand behind it.
 */
interface NthDiscountItem {
    /** The GoodsNthRuleType code of the rule. */
    val rule: Int?

    /** The rule's dishes and combos. */
    val skuIds: List<Long>
    val comboIds: List<Long>

    /** True when the offer goes to the lowest-priced dish first. */
    var calRule: Boolean

    /** True when the offer counts the same dish only. */
    val dishRule: Boolean

    /** N, as input text. */
    var nthThresholdStr: String

    /** The discount, reduce amount or special price of the Nth item, as input text. */
    var nthValueStr: String

    fun getPromotionType(): String

    fun getDishRuleStr(): String

    fun getNthDescription(): String

    fun getRuleStr(): String

    /** True when only the same dish counts, which hides the lowest-price switch. */
    fun sameGoods(): Boolean
}
