/*
 * A modal, two-page consent dialog. The agreement page shows the user protocol text and the dialog
 * title. The refusal page explains the refusal. The refusalShown flag decides what each button
 * does. Both pages use setProtocolText to turn the agreement and privacy titles in the text into
 * clickable spans. Only two button actions close the dialog: agreeing, or refusing a second time.
 * Both report through the listener set by showWithListener.
 */
package com.sankuai.ngboss.app.safety

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.sankuai.ngboss.app.AppResources.Id
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.lightboat.R

class ProtocolDialog(context: Context) : BaseDialog2(context) {

    /**
     * Tracks which page is on screen: false for the agreement page, true for the refusal page.
     */
    private var refusalShown: Boolean = false

    /**
     * Set only in showWithListener. If the dialog is opened with a plain show(), a button click
     * reads this before it is set and throws.
     */
    private lateinit var listener: ProtocolDialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawableResource(R.drawable.ng_protocol_dialog_background)
        setContentView(R.layout.ng_safety_protocol_dialog)
        // Back key and outside taps do not dismiss the dialog, so only the buttons can close it.
        setCancelable(false)

        // Opens on the agreement page, which also sets the first button labels and shows the
        // title.
        showProtocolContent()

        val refused: Button = findViewById(Id.refused)
        val confirm: Button = findViewById(Id.confirm)

        refused.setOnClickListener {
            onRefuseClick(it)
        }
        confirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * On the agreement page, the first refusal only switches to the refusal page. Only a refusal
     * from the refusal page reports false and closes the dialog.
     */
    private fun onRefuseClick(view: View) {
        if (refusalShown) {
            // 已显示拒绝说明时再次拒绝，回调不同意并关闭
            listener.onConfirm(false)
            dismiss()
        } else {
            // 显示拒绝说明
            refusalShown = true
            showRefusalContent()
        }
    }

    /**
     * On the refusal page this button means go back to agree, so it returns to the agreement page
     * without reporting anything.
     */
    private fun onConfirmClick(view: View) {
        if (refusalShown) {
            // 如果已显示拒绝说明，则返回用户协议内容
            refusalShown = false
            showProtocolContent()
        } else {
            // 同意协议
            listener.onConfirm(true)
            dismiss()
        }
    }

    private fun showRefusalContent() {
        findViewById<TextView>(Id.tv_refused_content).visibility = View.VISIBLE
        findViewById<ScrollView>(Id.protocol_content_scroll).visibility = View.GONE

        val refusedContent = findViewById<TextView>(Id.tv_refused_content)
        setProtocolText(R.string.refused_protocol, refusedContent)
        findViewById<Button>(Id.refused).text = "暂不"
        findViewById<Button>(Id.confirm).text = "去同意"
        findViewById<TextView>(Id.title).visibility = View.GONE
    }

    private fun showProtocolContent() {
        findViewById<ScrollView>(Id.protocol_content_scroll).visibility = View.VISIBLE
        findViewById<TextView>(Id.tv_refused_content).visibility = View.GONE

        val protocolContent = findViewById<TextView>(Id.protocol_content)
        setProtocolText(R.string.user_protocol, protocolContent)
        findViewById<Button>(Id.refused).text = "拒绝"
        findViewById<Button>(Id.confirm).text = "同意"
        findViewById<TextView>(Id.title).visibility = View.VISIBLE
    }

    /**
     * Links only the first match of each title. The `> 0` check also skips a title that starts at
     * index 0. For example, in "请阅读《产品服务协议》" the title starts at 3 and is 8 characters long, so
     * the span covers 3 to 11.
     */
    private fun setProtocolText(protocolResource: Int, textView: TextView) {
        val spannableString = SpannableString(context.getString(protocolResource))
        // The cast keeps the same object, so spans set on spannableString appear in text.
        val text = spannableString as CharSequence
        // 设置产品服务协议
        val privacyIndex = text.indexOf("《产品服务协议》")
        if (privacyIndex > 0) {
            spannableString.setSpan(
                ServiceAgreementSpan(
                    context
                ), privacyIndex, privacyIndex + "《产品服务协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置隐私政策
        val privacyPolicyIndex = text.indexOf("《隐私政策》")
        if (privacyPolicyIndex > 0) {
            spannableString.setSpan(
                PrivacyPolicySpan(
                    context
                ), privacyPolicyIndex, privacyPolicyIndex + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = text
        // ClickableSpan only gets taps when the TextView uses a LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Hides the background tint that otherwise flashes over the tapped span.
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * show() runs onCreate before listener is assigned, which is fine because no click can arrive
     * in between.
     */
    fun showWithListener(listener: ProtocolDialogListener) {
        show()
        this@ProtocolDialog.listener = listener
    }

    interface ProtocolDialogListener {
        /**
         * @param confirm 是否同意
         */
        fun onConfirm(confirm: Boolean)
    }
}
