/*
 * Holds one tier of a goods full-reduce rule, amounts in fen, for the tier editor through RuleItem
 * and as text for its inputs. The text accessors treat 0 as unset: empty input stores 0, and a 0
 * amount reads back as empty text.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 满品减钱活动元素参数：满 threshold（分）减 reduceValue（分），减钱菜品为 reduceSkuIdList
 */
data class GoodsFullReduceElementRuleTO(
    var threshold: Long = 0,
    var reduceValue: Long = 0,
    var reduceSkuIdList: MutableList<Long> = ArrayList()
) : Serializable, RuleItem {

    override fun isAllNotEmpty(): Boolean = threshold > 0 && reduceValue > 0 && reduceSkuIdList.isNotEmpty()

    /**
     * Returns the live list, so dishes the editor adds or removes through RuleItem change
     * reduceSkuIdList itself.
     */
    override fun getDishList(): MutableList<Long> = reduceSkuIdList

    /** Tiers with the same threshold repeat each other. */
    override fun getNotSameStr(): String = threshold.toString()

    /**
     * A partly filled tier, such as threshold 0 with reduceValue 500 and no dishes, is neither
     * empty nor all filled in.
     */
    override fun isEmpty(): Boolean = threshold == 0L && reduceValue == 0L && reduceSkuIdList.isEmpty()

    fun getThresholdStr(): String = if (threshold != 0L) NgPriceUtils.getMoneyStr(threshold) else ""

    fun setThresholdStr(threshold: String) {
        this.threshold = if (StringUtils.isEmpty(threshold)) 0 else NgPriceUtils.parseToFen(threshold, 1)
    }

    fun getReduceValueStr(): String = if (reduceValue != 0L) NgPriceUtils.getMoneyStr(reduceValue) else ""

    fun setReduceValueStr(reduceValue: String) {
        this.reduceValue = if (StringUtils.isEmpty(reduceValue)) 0 else NgPriceUtils.parseToFen(reduceValue, 1)
    }

    /** The names of the reduce dishes found in [dishExtensions], joined by "、". */
    fun getReduceSkuStr(dishExtensions: HashMap<Long, DishExtensionInfoTO>?): String =
        DishExtensionInfoTO.joinNames(reduceSkuIdList, dishExtensions)
}
