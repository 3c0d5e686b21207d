package com.sankuai.ngboss.mainfeature.setting.breakeven.view

import android.text.Editable
import android.text.TextWatcher
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenHeaderVO

/**
 * Keeps the typed gross margin (a percent such as 45.5) on the head item, in hundredths of a
 * percent ("4550"), the unit the rate is stored and shown from; an empty field clears it.
 */
class InputRateWatcher(private val item: BreakEvenHeaderVO) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()
        item.inputRate = if (text.isNullOrBlank()) null else NgPriceUtils.parseToFen(text, 1).toString()
    }
}
