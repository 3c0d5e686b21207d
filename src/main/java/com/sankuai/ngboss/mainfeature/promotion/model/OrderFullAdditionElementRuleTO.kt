/*
 * Holds one tier of an order full-addition rule, amounts in fen, for the tier editor through
 * RuleItem and as text for its inputs. The text accessors treat 0 as unset: empty text stores 0,
 * and a 0 amount reads back as empty.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 某订单满加价换购活动元素参数：满 threshold（分）加 additionalPrice（分）换购 additionalSkuIdList 里的菜品
 */
data class OrderFullAdditionElementRuleTO(
    var threshold: Long = 0,
    var additionalPrice: Long = 0,
    var additionalSkuIdList: MutableList<Long> = ArrayList()
) : Serializable, RuleItem {

    /**
     * Unlike an order full-present tier, the addition price must also be above 0, so a threshold
     * of 10000 with dishes but a price of 0 fails.
     */
    override fun isAllNotEmpty(): Boolean = threshold > 0 && additionalPrice > 0 && additionalSkuIdList.isNotEmpty()

    /**
     * Returns the live list, so the editor's in-place adds and removes change additionalSkuIdList
     * itself.
     */
    override fun getDishList(): MutableList<Long> = additionalSkuIdList

    /** Tiers with the same threshold repeat each other. */
    override fun getNotSameStr(): String = threshold.toString()

    override fun isEmpty(): Boolean = threshold == 0L && additionalPrice == 0L && additionalSkuIdList.isEmpty()

    fun getThresholdStr(): String = if (threshold != 0L) NgPriceUtils.getMoneyStr(threshold) else ""

    fun setThresholdStr(threshold: String) {
        this.threshold = if (StringUtils.isEmpty(threshold)) 0 else NgPriceUtils.parseToFen(threshold, 1)
    }

    fun getAdditionalPriceStr(): String = if (additionalPrice != 0L) NgPriceUtils.getMoneyStr(additionalPrice) else ""

    fun setAdditionalPriceStr(additionalPrice: String) {
        this.additionalPrice = if (StringUtils.isEmpty(additionalPrice)) 0 else NgPriceUtils.parseToFen(additionalPrice, 1)
    }

    /** The names of the exchange dishes found in [dishExtensions], joined by "、". */
    fun getAdditionalSkuStr(dishExtensions: HashMap<Long, DishExtensionInfoTO>?): String =
        DishExtensionInfoTO.joinNames(additionalSkuIdList, dishExtensions)
}
