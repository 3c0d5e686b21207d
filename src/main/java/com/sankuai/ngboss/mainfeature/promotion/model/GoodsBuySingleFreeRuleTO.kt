package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 买赠（买 N 赠一）规则：买满 thresholdCount 份赠送一份
 */
data class GoodsBuySingleFreeRuleTO(var thresholdCount: Int? = null) : Serializable {

    fun getThresholdCountStr(): String = thresholdCount?.toString() ?: ""

    fun setThresholdCountStr(thresholdCount: String) {
        // Empty text clears the count to null, which the editor treats as not filled in.
        this.thresholdCount = if (StringUtils.isEmpty(thresholdCount)) null else BooleanUtils.parseToInt(thresholdCount, 0)
    }
}
