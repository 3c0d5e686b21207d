package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose three callbacks do nothing, so an input's watcher overrides only the one it
 * needs (the length itself is capped by the input's filters).
 */
open class MaxLengthTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
