package com.sankuai.ngboss.mainfeature.accountbook.view

import android.view.View

object ViewFadeUtils {
    /** VISIBLE when show, else GONE. */
    @JvmStatic
    fun setVisible(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/** VISIBLE when show, else GONE. */
fun View.setVisible(show: Boolean) = ViewFadeUtils.setVisible(this, show)
