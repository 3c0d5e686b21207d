/*
 * Holds an order full-discount rule: a spending threshold and a discount rate. Both fields are
 * nullable, so an unset value stays distinct from zero. The string getters and setters map form
 * text to the fields, and empty text clears a field to null. getRuleDescribe builds the summary
 * text.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 某订单满折活动元素参数
 *
 */
data class OrderFullDiscountElementRuleTO(var threshold: Long? = null, var discountRate: Int? = null) :
    Serializable {

    /**
     * A rule with only one of the two fields set does not count as empty.
     */
    fun isEmptyRule(): Boolean {
        return threshold == null && discountRate == null
    }


    fun getThresholdStr(): String {
        return threshold?.let { NgPriceUtils.getMoneyStr(it) } ?: ""
    }

    fun setThresholdStr(threshold: String) {
        if (StringUtils.isEmpty(threshold)) {
            this.threshold = null
            return
        }
        this.threshold = NgPriceUtils.parseToFen(threshold, 1)
    }

    fun getDiscountRateStr(): String {
        return discountRate?.toString() ?: ""
    }

    fun setDiscountRateStr(discountRate: String) {
        if (StringUtils.isEmpty(discountRate)) {
            this.discountRate = null
            return
        }
        // The rate is parsed with BooleanUtils.parseToInt, with 0 passed as its second argument.
        this.discountRate = BooleanUtils.parseToInt(discountRate, 0)
    }

    fun getRuleDescribe(): String {
        // A null threshold is formatted as 0, so the text still reads as a complete sentence.
        return "满${NgPriceUtils.getMoneyStr(threshold ?: 0)}元，享受${discountRate}%折扣率"
    }
}
