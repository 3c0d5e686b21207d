/*
 * Holds a buy-N-get-one rule and turns it into text for the editor and detail views. The companion
 * constants are the stored codes for ruleType and calRuleType, and the getters turn those codes
 * into labels and a switch's visibility. A new rule starts as same-dish, with the lowest-priced
 * item free.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 买赠（买 N 赠一）规则：参与菜品（skuIdList、comboIdList）买满 thresholdCount 份赠送一份；ruleType 为同一菜品或不同菜品混合计数，
 * 混合时 calRuleType 决定免哪一份
 */
data class GoodsBuySingleFreeRuleTO(
    var thresholdCount: Int? = null,
    var ruleType: Int? = RULE_TYPE_SAME,
    var calRuleType: Int? = CAL_RULE_LOWEST,
    var skuIdList: MutableList<Long> = ArrayList(),
    var comboIdList: MutableList<Long> = ArrayList(),
) : Serializable {

    /**
     * Any ruleType other than 2, including null, reads as same-dish.
     */
    fun getRuleTypeStr(): String = if (ruleType == RULE_TYPE_MIX) "不同菜品混合" else "同一菜品"

    /** 只有混合计数时才选择免哪一份 */
    fun getCalRuleSwitchVisible(): Boolean = ruleType == RULE_TYPE_MIX

    /**
     * Any calRuleType other than 2, including null, shows as the lowest-priced item free.
     */
    fun getCalRuleTypeStr(): String = if (calRuleType == CAL_RULE_HIGHEST) "免价格最高的一份" else "免价格最低的一份"

    /** 详情展示用：混合计数时的免单方式，同一菜品时为空 */
    fun getMixRuleTypeStr(): String = if (getCalRuleSwitchVisible()) getCalRuleTypeStr() else ""

    fun getThresholdCountStr(): String = thresholdCount?.toString() ?: ""

    fun setThresholdCountStr(thresholdCount: String) {
        // Empty text clears the count to null, which the editor treats as not filled in.
        this.thresholdCount = if (StringUtils.isEmpty(thresholdCount)) null else BooleanUtils.parseToInt(thresholdCount, 0)
    }

    /**
     * ruleType and calRuleType both use the codes 1 and 2 but hold different things, so compare
     * each field only with its own pair of constants.
     */
    companion object {
        const val RULE_TYPE_SAME = 1
        const val RULE_TYPE_MIX = 2
        const val CAL_RULE_LOWEST = 1
        const val CAL_RULE_HIGHEST = 2
    }
}
