/*
 * Shows a message dialog configured through a ConfirmBuilder. Callers chain setters and call
 * build, which attaches the builder, and onCreate then reads it to fill the title, message and
 * buttons, hiding any part whose text is empty. In HTML messages the link spans are replaced with
 * LinkSpan. A tapped link either goes to the builder's URL listener, for in-app addresses, or
 * opens through openUrl. With no listener set, a button simply dismisses the dialog.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.ui.dialog.ClickableSpanMovementMethod
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.dialog.UrlClickListener
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.ui.utils.ClickUtils

class ConfirmDialog(context: Context) : BaseDialog2(context) {

    /**
     * Assigned only by ConfirmBuilder.build; a dialog made with the plain constructor throws when
     * onCreate reads it.
     */
    private lateinit var mBuilder: ConfirmBuilder
    /**
     * Prefix that marks a link as in-app; LinkSpan checks urls against it with startsWith.
     */
    private val appScheme: String = "erpbosspro-lightboat://www.vendor.example"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ng_adjust_order_dialog)
        window?.setBackgroundDrawableResource(R.drawable.ng_setting_dialog_background)

        findViewById<TextView>(R.id.ng_dialog_title).apply {
            text = mBuilder.title
            visibility = if (StringUtils.isEmpty(mBuilder.title)) View.GONE else View.VISIBLE
        }

        findViewById<TextView>(R.id.ng_dialog_message).apply {
            // HTML is used over plainMessage whenever it is non-null and non-empty; the
            // FROM_HTML_MODE_LEGACY overload exists only from API 24, so older devices use the
            // one-argument fromHtml.
            val ssb = if (!mBuilder.htmlMessage.isNullOrEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SpannableStringBuilder(
                        Html.fromHtml(
                            mBuilder.htmlMessage,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    )
                } else {
                    SpannableStringBuilder(Html.fromHtml(mBuilder.htmlMessage))
                }
            } else {
                SpannableStringBuilder(mBuilder.plainMessage)
            }
            // fromHtml turns anchor tags into URLSpans, while a plain message carries none, so
            // this loop only affects HTML text.
            val urls =
                ssb.getSpans(0, ssb.length, URLSpan::class.java)
            for (span in urls) {
                val url = span.url
                val linkSpan = LinkSpan(url)
                val start = ssb.getSpanStart(span)
                val end = ssb.getSpanEnd(span)
                val flags = ssb.getSpanFlags(span)
                // The new span takes the old span's range and flags before the old one is removed,
                // so the tappable area stays the same.
                ssb.setSpan(linkSpan, start, end, flags)
                // 用自定义span替换原有的URLSpan
                ssb.removeSpan(span)
            }

            text = ssb
            // Lets taps on the text reach the ClickableSpans.
            movementMethod = ClickableSpanMovementMethod.getInstance()
        }

        findViewById<Button>(R.id.ng_dialog_cancel).apply {
            text = mBuilder.cancelText
            visibility = if (StringUtils.isEmpty(mBuilder.cancelText)) View.GONE else View.VISIBLE
            setOnClickListener {
                onCancelClick(it)
            }
        }
        findViewById<View>(R.id.line).apply {
            // Copies the cancel button's visibility, so it must run after that is set; a confirm
            // button on its own gets no divider.
            visibility = this@ConfirmDialog.findViewById<Button>(R.id.ng_dialog_cancel).visibility
        }
        findViewById<Button>(R.id.ng_dialog_confirm).apply {
            text = mBuilder.confirmText
            visibility = if (StringUtils.isEmpty(mBuilder.confirmText)) View.GONE else View.VISIBLE
            setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun onCancelClick(view: View) {
        // With no cancel listener the ?: falls back to dismiss(); a set listener receives the
        // dialog and decides whether to close it.
        mBuilder.cancelListener?.onDialogClick(this) ?: dismiss()
    }

    private fun onConfirmClick(view: View) {
        mBuilder.confirmListener?.onDialogClick(this) ?: dismiss()
    }

    /**
     * url is a var because in-app links get a query parameter added before they are passed on.
     */
    inner class LinkSpan(private var url: String) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
        }

        override fun onClick(widget: View) {
            ELog.info("当前被点击的url是：$url")
            // Repeated taps that ClickUtils judges too fast are ignored.
            if (!ClickUtils.isFastClick()) {
                if (StringUtils.isNotEmpty(url) && url.startsWith(appScheme)) {
                    // 应用内地址：关闭弹窗后交给url回调处理，未带isLogin参数时补上isLogin=false
                    dismiss()
                    mBuilder.urlListener?.apply {
                        if (!url.contains("isLogin")) {
                            // Example: "<scheme>/page?id=1" becomes
                            // "<scheme>/page?id=1&isLogin=false" and "<scheme>/page" becomes
                            // "<scheme>/page?isLogin=false"; a url that already contains the text
                            // isLogin is left unchanged. With no urlListener the dialog still
                            // closes but nothing else happens.
                            url = if (url.contains("?")) "$url&isLogin=false" else "$url?isLogin=false"
                        }
                        onURLClick(url)
                    }
                } else if (StringUtils.isNotEmpty(url)) {
                    val context: Context =
                        this@ConfirmDialog.context
                    openUrl(context, url)
                }
            }
        }
    }

    /**
     * Resolves the activity that handles ACTION_VIEW for the url, pins the intent to that
     * component and starts it inside a chooser; with no handler it shows a toast, and any
     * exception is printed rather than thrown.
     */
    fun openUrl(context: Context, url: String) {
        try {
            // 通过浏览器打开外部链接
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.parse(url)
            intent.data = uri
            if (intent.resolveActivity(context.packageManager) != null) {
                val componentName = intent.resolveActivity(context.packageManager)
                ELog.info(
                    "componentName :packageName= " + componentName.packageName
                            + "  ClassName= " + componentName.className
                )
                intent.setClassName(componentName.packageName, componentName.className)
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                Toast.makeText(context.applicationContext, "请下载浏览器", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds every setting onCreate reads; each setter returns the builder for chaining, and any
     * text left null hides its title or button.
     */
    class ConfirmBuilder(val plainMessage: String) {
        var htmlMessage: String? = null
            private set
        var title: String? = null
            private set
        var confirmText: String? = null
            private set
        var cancelText: String? = null
            private set
        var cancelListener: DialogClickListener? = null
            private set
        var confirmListener: DialogClickListener? = null
            private set
        var urlListener: UrlClickListener? = null
            private set

        fun setHtmlMessage(message: String?) = apply {
            this.htmlMessage = message
        }

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setCancelText(text: String?) = apply {
            this.cancelText = text
        }

        fun setConfirmText(text: String?) = apply {
            this.confirmText = text
        }

        fun setCancelListener(listener: DialogClickListener?) = apply {
            this.cancelListener = listener
        }

        fun setConfirmListener(listener: DialogClickListener?) = apply {
            this.confirmListener = listener
        }

        fun setUrlListener(listener: UrlClickListener?) = apply {
            this.urlListener = listener
        }

        /**
         * Does not show the dialog; calling show afterwards runs onCreate, which reads this
         * builder.
         */
        fun build(context: Context): ConfirmDialog {
            val confirmDialog = ConfirmDialog(context)
            confirmDialog.mBuilder = this
            return confirmDialog
        }
    }
}
