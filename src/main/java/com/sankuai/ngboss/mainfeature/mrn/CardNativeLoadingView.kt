package com.sankuai.ngboss.mainfeature.mrn

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** What a home card shows while its MRN bundle loads: a spinner in the middle. */
class CardNativeLoadingView(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
