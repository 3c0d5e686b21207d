/*
 * Keeps the current campaign's order full-discount rule list valid while it is being edited.
 * addRule appends a blank threshold/rate row only after every existing row passes validateRules,
 * so the user must finish a row before adding another. validateForSubmit is looser: it skips rows
 * that isEmptyRule reports as empty and needs only one filled row. Each method reads the list
 * fresh from getCurrentCampaign. Each check stops at the first failure, shows a toast and returns
 * false.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountRuleTO

class OrderFullDiscountViewModel : PromotionViewModel() {

    val fullDiscountRule: OrderFullDiscountRuleTO
        /**
         * The JvmName is needed because the default JVM getter name for this property would clash
         * with the explicit getFullDiscountRule() function.
         */
        @JvmName("fullDiscountRuleValue") get() = getFullDiscountRule()

    fun getFullDiscountRule(): OrderFullDiscountRuleTO {
        return getCurrentCampaign().orderFullDiscountRuleTO
    }

    /**
     * 增加一条空规则
     * 增加前先校验已有规则，最多10条
     */
    fun addRule() {
        // Validation runs before the size cap. A list that is already full but has an invalid row
        // shows the validation toast, not the max-rules toast.
        if (!validateRules()) {
            return
        }
        if (getFullDiscountRule().elementRuleList.size >= 10) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_max_rules))
            return
        }
        getFullDiscountRule().elementRuleList.add(OrderFullDiscountElementRuleTO())
        refreshCampaign()
    }

    private fun validateRules(): Boolean {
        for (rule in getFullDiscountRule().elementRuleList) {
            // The both-null check must come before the either-null check, because the second
            // condition would also match a blank row and show the wrong message.
            if (rule.threshold == null && rule.discountRate == null) {
                showToast(ResourceUtils.getString(R.string.ng_promotion_current_rule))
                return false
            }
            if (rule.threshold == null || rule.discountRate == null) {
                showToast(ResourceUtils.getString(R.string.ng_promotion_full_free_warning))
                return false
            }
            // 金额范围0.01-999999.99
            if ((rule.threshold ?: 0L) < 1 || (rule.threshold ?: 0L) > 99999999) {
                showToast("请输入0.01-999999.99之间数字")
                return false
            }
        }

        // 同一满额金额只能设置一个折扣
        val thresholdsCount = getFullDiscountRule().elementRuleList.map { it.threshold }.distinct().size
        if (getFullDiscountRule().elementRuleList.size > thresholdsCount) {
            Statistics.logEvent("", "")
            showToast("同一满额金额，只能设置一个折扣，请修改")
            return false
        }

        // 不同满额金额的折扣率不能相同
        val rateCount = getFullDiscountRule().elementRuleList.map { it.discountRate }.distinct().size
        if (getFullDiscountRule().elementRuleList.size > rateCount) {
            Statistics.logEvent("", "")
            showToast("不同满额金额，存在相同的折扣率，请修改")
            return false
        }
        return true
    }

    /**
     * 校验全部规则：至少有一条非空规则，非空规则需填写完整且金额在范围内，
     * 满额金额和折扣率均不能重复
     */
    fun validateForSubmit(): Boolean {
        // Passes when at least one row has either field set. An empty list or a list of only blank
        // rows fails here.
        if (getFullDiscountRule().elementRuleList.none { it.threshold != null || it.discountRate != null }) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_current_rule))
            return false
        }
        for (rule in getFullDiscountRule().elementRuleList) {
            if (rule.isEmptyRule()) {
                continue
            }
            if (rule.threshold == null || rule.discountRate == null) {
                showToast(ResourceUtils.getString(R.string.ng_promotion_full_free_warning))
                return false
            }
            // 金额范围0.01-999999.99
            if ((rule.threshold ?: 0L) < 1 || (rule.threshold ?: 0L) > 99999999) {
                showToast("请输入0.01-999999.99之间数字")
                return false
            }
        }

        // 同一满额金额只能设置一个折扣（空规则不参与比较）
        val filledRules = getFullDiscountRule().elementRuleList.filterNot { it.isEmptyRule() }
        val thresholdsCount = filledRules.map { it.threshold }.distinct().size
        if (filledRules.size > thresholdsCount) {
            Statistics.logEvent("", "")
            showToast("同一满额金额，只能设置一个折扣，请修改")
            return false
        }

        // 不同满额金额的折扣率不能相同
        val rateCount = filledRules.map { it.discountRate }.distinct().size
        if (filledRules.size > rateCount) {
            Statistics.logEvent("", "")
            showToast("不同满额金额，存在相同的折扣率，请修改")
            return false
        }

        return true
    }
}
