/*
 * Holds one threshold and discount-rate rule for a goods package discount. Its string accessors
 * let text input round-trip with the nullable numbers: an empty string maps to null, and null maps
 * back to an empty string.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

data class GoodsPackageDiscountElementRuleTO(
    /**
     * 条件-下限件数
     */
    var threshold: Int? = null,

    /**
     * 条件-折扣
     */
    var discountRate: Int? = null,
) : Serializable {
    /**
     * True only while both fields are null, so clearing both inputs empties the rule.
     */
    fun isEmptyRule(): Boolean {
        return threshold == null && discountRate == null
    }

    fun getThresholdStr(): String {
        return if (threshold == null) {
            ""
        } else {
            "$threshold"
        }
    }

    fun setThresholdStr(threshold: String) {
        this.threshold = if (StringUtils.isEmpty(threshold)) {
            null
        } else {
            BooleanUtils.parseIntOrDefault(threshold, 0)
        }
    }

    fun getDiscountRateStr(): String {
        return if (discountRate == null) {
            ""
        } else {
            "$discountRate"
        }
    }

    fun setDiscountRateStr(discountRate: String) {
        this.discountRate = if (StringUtils.isEmpty(discountRate)) {
            null
        } else {
            BooleanUtils.parseIntOrDefault(discountRate, 0)
        }
    }

    /**
     * 优惠描述
     * 购买大于等于 {threshold} 份 ，{discountRate}%折扣率
     */
    val ruleDescribe: String get() {
        // A null threshold prints as 0, while discountRate is inserted as is.
        return "购买大于等于${threshold ?: 0}份，享受${discountRate}%折扣率"
    }
}
