/*
 * Holds one discount rule: a nullable integer rate plus its dish list. Getters format the rate and
 * the dish count for data binding, and setRate parses text back into the rate.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.promotion.model.DiscountDishItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder

data class GoodsDiscountRuleItem(
    var rate: Int?,
    var dishList: MutableList<DiscountDishItem>
) {
    fun getDishSummary(): String = "折扣菜品(${PromotionItemBuilder.countAvailable(dishList)})"

    // Rates outside 0..99 are shown as empty
    fun getRateLabel(): String = if (rate in 0..99) "$rate%" else ""

    /**
     * Uses the same 0..99 check as the label. A null rate fails the range check, so it is treated
     * like an out-of-range one.
     */
    fun getRateValue(): String = if (rate in 0..99) "$rate" else ""

    fun setRate(value: String) {
        // Empty text clears the rate to null. Text that is not a number becomes 0; for example,
        // "abc" gives 0 and "30" gives 30.
        rate = if (StringUtils.isEmpty(value)) {
            null
        } else {
            BooleanUtils.parseIntOrDefault(value, 0)
        }
    }

    override fun toString(): String = "GoodsDiscountRuleItemVO(rate=$rate, dishList=$dishList)"

    companion object {
        /** The payload that rebinds only a rule's dish list. */
        const val KEY_DISH = "dish"
    }
}
