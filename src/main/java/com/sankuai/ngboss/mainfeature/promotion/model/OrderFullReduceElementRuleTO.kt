/*
 * Holds an order full-reduce rule: a threshold and a reduction amount. These are non-null Longs,
 * and 0 means unset. The getters therefore show 0 as blank text, and the setters store 0 for empty
 * text. A rule with only one amount set is neither empty nor all-filled.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 某订单满减活动元素参数
 *
 */
data class OrderFullReduceElementRuleTO(var threshold: Long = 0, var reduceValue: Long = 0) : Serializable {

    /**
     * Both amounts must be positive. A negative value fails this check even though isEmpty is also
     * false.
     */
    fun isAllNotEmpty(): Boolean {
        return threshold > 0 && reduceValue > 0
    }

    fun isEmpty(): Boolean {
        return threshold == 0L && reduceValue == 0L
    }

    fun getThresholdStr(): String {
        // Entering an amount that parses to 0 shows as blank on the next read, just like one that
        // was never entered.
        return if (threshold != 0L) NgPriceUtils.getMoneyStr(threshold) else ""
    }

    fun setThresholdStr(threshold: String) {
        if (StringUtils.isEmpty(threshold)) {
            this.threshold = 0
            return
        }
        this.threshold = NgPriceUtils.parseToFen(threshold, 1)
    }

    fun getReduceValueStr(): String {
        return if (reduceValue != 0L) NgPriceUtils.getMoneyStr(reduceValue) else ""
    }

    fun setReduceValueStr(reduceValue: String) {
        if (StringUtils.isEmpty(reduceValue)) {
            this.reduceValue = 0
            return
        }
        this.reduceValue = NgPriceUtils.parseToFen(reduceValue, 1)
    }
}
