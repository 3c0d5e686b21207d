/*
 * Draws its text range in a fixed colour with no underline, and on a click opens the privacy URL
 * from ConfigHolder through ExpenseModel.openUrl. Clicks that ClickUtils.isFastClick flags as too
 * quick are dropped.
 */
package com.sankuai.ngboss.app.safety

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sankuai.ngboss.lightboat.R
import com.sankuai.ngboss.mainfeature.ConfigHolder
import com.sankuai.ngboss.ui.utils.ClickUtils

class PrivacyPolicySpan(private val context: Context, private val color: Int) : ClickableSpan() {
    constructor(context: Context) : this(context, context.resources.getColor(R.color.NGBrandColor))

    override fun updateDrawState(drawState: TextPaint) {
        // The super call applies the default link colour and underline first, so the two lines
        // after it override both.
        super.updateDrawState(drawState)
        drawState.color = color
        drawState.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        if (ClickUtils.isFastClick()) return
        val url = ConfigHolder.config.privacyUrl
        ExpenseModel.openUrl(this.context, url)
    }
}
