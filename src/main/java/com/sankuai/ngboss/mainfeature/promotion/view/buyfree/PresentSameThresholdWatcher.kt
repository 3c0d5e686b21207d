/*
 * Keeps one rule's purchase count in step with the present-same edit field, acting only after an
 * edit completes; the two earlier callbacks are empty.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.text.Editable
import android.text.TextWatcher
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO

/**
 * 赠送同款时购买数量输入框的监听：输入写回规则的 thresholdCount（空或非数字记为 0），再通知 PresentSameBinder.thresholdCountListener
 */
class PresentSameThresholdWatcher(private val rule: GoodsBuyFreeRuleTO, private val binder: PresentSameBinder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // " 2 " becomes 2. Empty text, letters, or a number too big for Int such as "3000000000"
        // all become 0.
        val value = s?.toString()?.trim()?.toIntOrNull() ?: 0
        // The listener is called after this write, so it can read the updated rule rather than the
        // old count.
        rule.thresholdCount = value
        binder.thresholdCountListener?.invoke(value)
    }
}
