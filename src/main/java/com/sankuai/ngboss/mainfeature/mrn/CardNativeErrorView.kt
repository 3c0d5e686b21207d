package com.sankuai.ngboss.mainfeature.mrn

import android.content.Context
import android.view.Gravity
import android.widget.TextView

/** What a home card shows when its MRN bundle fails to load. */
class CardNativeErrorView(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        text = "加载失败"
    }
}
