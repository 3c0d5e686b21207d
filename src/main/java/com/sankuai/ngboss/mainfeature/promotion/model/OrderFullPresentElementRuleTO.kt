package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 某订单满赠活动元素参数：满 threshold（分）赠 freeSkuIdList 里的菜品 freeCount 份
 */
data class OrderFullPresentElementRuleTO(
    var threshold: Long = 0,
    var freeCount: Int = 1,
    var freeSkuIdList: MutableList<Long> = ArrayList()
) : Serializable, RuleItem {

    /** Zero means unset, so a half-filled rule is neither all-set nor empty. */
    override fun isAllNotEmpty(): Boolean = threshold > 0 && freeSkuIdList.isNotEmpty()

    override fun getDishList(): MutableList<Long> = freeSkuIdList

    /** Tiers with the same threshold repeat each other. */
    override fun getNotSameStr(): String = threshold.toString()

    override fun isEmpty(): Boolean = threshold == 0L && freeSkuIdList.isEmpty()

    fun getThresholdStr(): String = if (threshold != 0L) NgPriceUtils.getMoneyStr(threshold) else ""

    fun setThresholdStr(threshold: String) {
        this.threshold = if (StringUtils.isEmpty(threshold)) 0 else NgPriceUtils.parseToFen(threshold, 1)
    }

    /** The names of the free dishes found in [dishExtensions], joined by "、". */
    fun getAdditionalSkuStr(dishExtensions: HashMap<Long, DishExtensionInfoTO>?): String =
        DishExtensionInfoTO.joinNames(freeSkuIdList, dishExtensions)
}
