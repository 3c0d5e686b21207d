/*
 * Tappable protocol text: a tap opens the config-built page for the protocol's type in a web
 * activity, and the text draws in the link color without underline.
 */
package com.sankuai.ngboss.login.ui.login

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sankuai.ngboss.login.R
import com.sankuai.ngboss.login.model.ProtocolTO
import com.sankuai.ngboss.mainfeature.ConfigHolder
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.ui.utils.ClickUtils

internal class ProtocolClickableSpan(private val protocol: ProtocolTO, private val activity: Activity) : ClickableSpan() {

    override fun onClick(widget: View) {
        // 防止快速重复点击
        if (ClickUtils.isFastClick()) {
            return
        }

        // The URL comes from config by type, not from the protocol's url field; a null type gives
        // type=null in the query.
        val url: String? = ConfigHolder.config.getProtocolUrl(protocol.type)
        WebNavigator.launchWebActivity(activity, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.NGLinkColor)
        ds.isUnderlineText = false
    }
}
