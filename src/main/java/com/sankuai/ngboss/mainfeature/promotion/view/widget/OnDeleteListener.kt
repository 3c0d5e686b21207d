/*
 * Builds a popup whose only content is one centred white text over a translucent dark background.
 * The caller sets its size through the constructor and shows it. Tapping the text closes it, and
 * so does touching outside it.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.PopupWindow
import android.widget.TextView
import com.sankuai.ngboss.R

/** The member-only description popup of the promotion editor; a tap anywhere closes it. */
class OnDeleteListener(context: Context, width: Int, height: Int) : PopupWindow(width, height) {
    init {
        val text = TextView(context)
        text.setText(R.string.ng_promotion_vip_info)
        text.gravity = Gravity.CENTER
        text.setTextColor(Color.WHITE)
        text.setOnClickListener { dismiss() }
        contentView = text
        // The background drawable lets touches outside the popup close it, together with
        // isOutsideTouchable.
        setBackgroundDrawable(ColorDrawable(0x99000000.toInt()))
        isOutsideTouchable = true
        // Being focusable, the popup takes focus, so the back key closes it.
        isFocusable = true
    }
}
