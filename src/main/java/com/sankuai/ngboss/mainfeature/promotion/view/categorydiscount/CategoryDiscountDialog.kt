/*
 * Shows a dialog for entering a category discount rate, set up through its nested Builder.
 * Builder.create builds the dialog and attaches itself. onCreate reads the builder's title,
 * message and listeners when the dialog is first shown, so the builder must be attached before
 * show. Cancel and confirm either call the builder's listeners, which then handle dismissal, or
 * dismiss the dialog when no listener is set.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils

class CategoryDiscountDialog(private var context: Context, themeResId: Int) : BaseDialog2(context, themeResId) {

    /**
     * Stays null if setBuilder is never called. onCreate then hides the title and message, and
     * both buttons just dismiss.
     */
    private var builder: Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ng_category_discount_dialog)
        val titleTv =
            findViewById<TextView>(R.id.ng_category_discount_dialog_title)
        // A null or empty title hides the view instead of leaving a blank line, and the message
        // below follows the same rule.
        if (!TextUtils.isEmpty(builder?.getTitle())) {
            titleTv.visibility = View.VISIBLE
            titleTv.text = builder?.getTitle()
        } else {
            titleTv.visibility = View.GONE
        }
        val messageTv =
            findViewById<TextView>(R.id.ng_category_discount_dialog_message)
        if (!TextUtils.isEmpty(builder?.getMessage())) {
            messageTv.visibility = View.VISIBLE
            messageTv.text = builder?.getMessage()
        } else {
            messageTv.visibility = View.GONE
        }
        // 折扣率输入框
        val edit =
            findViewById<EditText>(R.id.ng_category_discount_dialog_edit)
        val cacnel =
            findViewById<Button>(R.id.ng_category_discount_dialog_cacnel)
        cacnel.setOnClickListener {
            // When a cancel listener is set, the dialog stays open unless the listener dismisses
            // it.
            if (builder?.cancelClickListener != null) {
                builder?.cancelClickListener?.onDialogClick(this@CategoryDiscountDialog)
            } else {
                dismiss()
            }
        }
        val confirm =
            findViewById<Button>(R.id.ng_category_discount_dialog_confirm)
        confirm.setOnClickListener {
            if (builder?.confirmClickListener != null) {
                // Empty input shows a toast and keeps the dialog open. Any non-empty text is
                // passed to onConfirm exactly as typed, with no range check here.
                if (StringUtils.isEmpty(edit.text.toString())) {
                    ToastUtils.showLongToast("折扣率需为0~99之间")
                } else {
                    builder?.confirmClickListener?.onConfirm(edit.text.toString(), this@CategoryDiscountDialog)
                }
            } else {
                dismiss()
            }
            // Recorded on every confirm tap, including taps with empty input and taps with no
            // listener set.
            Statistics2.openMc("b_eco_0gtwwwkg_mc", "c_eco_o6ie223a")
        }
    }

    fun setBuilder(builder: Builder) {
        this.builder = builder
    }

    class Builder {

        var cancelClickListener: DialogClickListener? = null

        var confirmClickListener: ConfirmListener? = null

        private var title: String? = null

        private var message: String? = null

        private var cancelText: String? = null

        private var confirmText: String? = null

        fun getTitle(): String? {
            return title
        }

        fun getMessage(): String? {
            return message
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setCancelText(cancel: String): Builder {
            cancelText = cancel
            return this
        }

        fun setConfirmText(confirm: String): Builder {
            confirmText = confirm
            return this
        }

        fun setCancelListener(cancleListener: DialogClickListener): Builder {
            this.cancelClickListener = cancleListener
            return this
        }

        fun setConfirmListener(confirmListener: ConfirmListener): Builder {
            this.confirmClickListener = confirmListener
            return this
        }

        /**
         * The builder is shared by reference, so setter calls made after create still apply if
         * they happen before the dialog is first shown.
         */
        fun create(context: Context): CategoryDiscountDialog {
            return CategoryDiscountDialog(context, R.style.NgEdittextDialog).apply {
                setBuilder(this@Builder)
            }
        }
    }

    companion object

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda. It receives the raw entered
     * text and the dialog to dismiss.
     */
    fun interface ConfirmListener {
        fun onConfirm(`object`: String, dialog: Dialog)
    }
}
