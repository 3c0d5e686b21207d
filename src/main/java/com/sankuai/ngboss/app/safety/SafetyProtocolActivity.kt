/*
 * A full-screen consent screen. It loads the app intro URL in a WebView and shows a short protocol
 * text with clickable agreement and privacy titles. Its two buttons end the activity with
 * RESULT_OK or RESULT_CANCELED, which a caller that started it for a result reads to learn the
 * user's choice.
 */
package com.sankuai.ngboss.app.safety

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.lightboat.R
import com.sankuai.ngboss.mainfeature.ConfigHolder

class SafetyProtocolActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ng_activity_safety_protocol)
        val webView: WebView = findViewById(R.id.web_view)
        // With a WebViewClient set, links in the page load inside this WebView instead of going to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(ConfigHolder.config.appIntroUrl)
        val protocol: AppCompatTextView = findViewById(R.id.tv_protocol)
        setProtocolText(R.string.user_protocol_simple, protocol)
        val exit: AppCompatTextView = findViewById(R.id.tv_exit)
        val agree: AppCompatTextView = findViewById(R.id.tv_agree)

        exit.setOnClickListener {
            onExitClick(it)
        }
        agree.setOnClickListener {
            onAgreeClick(it)
        }
    }

    private fun onExitClick(view: View) {
        declineProtocol()
    }

    private fun onAgreeClick(view: View) {
        agreeProtocol()
    }

    /**
     * Same linking as ProtocolDialog.setProtocolText, but both spans use a fixed #FF6000 colour
     * instead of the brand colour. Only the first match of each title gets a span, and a title at
     * index 0 is skipped.
     */
    private fun setProtocolText(protocolResource: Int, textView: TextView) {
        val spannableString = SpannableString(getString(protocolResource))
        val text = spannableString as CharSequence
        // 设置产品服务协议
        val privacyIndex = text.indexOf("《产品服务协议》")
        if (privacyIndex > 0) {
            spannableString.setSpan(
                ServiceAgreementSpan(
                    this, Color.parseColor("#FF6000")
                ), privacyIndex, privacyIndex + "《产品服务协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置隐私政策
        val privacyPolicyIndex = text.indexOf("《隐私政策》")
        if (privacyPolicyIndex > 0) {
            spannableString.setSpan(
                PrivacyPolicySpan(
                    this, Color.parseColor("#FF6000")
                ), privacyPolicyIndex, privacyPolicyIndex + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Spans were set on the same object, so text carries them.
        textView.text = text
        // Without this, the ClickableSpans would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * The result must be set before finish() so the caller receives it.
     */
    private fun declineProtocol() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun agreeProtocol() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
