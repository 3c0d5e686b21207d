package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the kilograms typed in a unit row to its binder's text listener.
 */
class DishLabelPriceWatcher(private val binder: DishLabelBinder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binder.textListener?.invoke(s?.toString() ?: "")
    }
}
