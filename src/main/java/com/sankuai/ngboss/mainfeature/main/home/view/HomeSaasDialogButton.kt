/*
 * Builds a horizontal button bar entirely in code: an acknowledge button, a one-pixel divider and
 * a renew button. init adds them in that order, and the two buttons take equal shares of the
 * width. No click handling is attached in this class.
 */
package com.sankuai.ngboss.mainfeature.main.home.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.DensityUtils

class HomeSaasDialogButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val knowButton: TextView
    private val renewButton: TextView
    private val dividerView: View
    private val autoRenewalUrl = "/web/fe.rms-service-market/h5-rms-service-market.html?source=enjoyDiscountsEquityHomepagePopup#/auto-renewal-manage"

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        knowButton = createButton().apply {
            text = context.getText(AppResources.StringRes.ng_i_know)
            setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.NGTitleColor))
        }

        dividerView = View(context).apply {
            // The divider is 1 px wide and matches the parent's height, so it spans the full row
            // between the buttons.
            layoutParams = LayoutParams(1, LayoutParams.MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(context, AppResources.ColorRes.NGDivideLineColor))
        }
        renewButton = createButton().apply {
            text = context.getText(AppResources.StringRes.ng_go_renew)
            setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.NGLinkColor))
        }

        addView(knowButton)
        addView(dividerView)
        addView(renewButton)
    }

    private fun createButton() = TextView(context).apply {
        // Zero width with weight 1 makes the two buttons split evenly the width left after the
        // divider's single pixel.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        gravity = Gravity.CENTER
        // The 13.5 dp vertical padding sets the row height around the 16 dp text. The dip unit
        // keeps the text size fixed regardless of the user's font scale.
        setPadding(0, DensityUtils.dp2px(13.5f), 0, DensityUtils.dp2px(13.5f))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }

}
