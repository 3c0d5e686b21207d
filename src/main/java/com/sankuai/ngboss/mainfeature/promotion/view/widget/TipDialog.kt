/*
 * Shows a two-button tip dialog whose title, two message lines, button texts and click listeners
 * all come from a Builder. The Builder is a plain fluent holder of values. build creates the
 * dialog and hands it the builder, and onCreate later reads every value from it when it fills the
 * layout. Confirm and the second message each call their listener, if one is set, with the dialog
 * and do not dismiss it. Cancel calls its listener, or dismisses the dialog when none is set.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener

// 提示弹窗
class TipDialog(context: Context) : BaseDialog2(context) {
    /**
     * Must be set before the dialog is created, since onCreate reads every field from it; build
     * does this for callers.
     */
    private lateinit var mBuilder: Builder

    fun setBuilder(builder: Builder) {
        // Keeps the builder by reference, so changes made to it before the dialog is shown still
        // appear on screen.
        this.mBuilder = builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.ng_promotion_tip_dialog)
        // 内容
        val messageTwoView = findViewById<TextView>(AppResources.ViewIds.ng_tv_tip_message_two)
        findViewById<TextView>(AppResources.ViewIds.ng_tv_tip_title)?.text = mBuilder.getTitle()
        findViewById<TextView>(AppResources.ViewIds.ng_tv_tip_message_one)?.text = mBuilder.getMessageOne()
        messageTwoView?.text = mBuilder.getMessageTwo()
        messageTwoView.setOnClickListener(this::onMessageTwoClick)
        // 按钮
        findViewById<Button>(AppResources.ViewIds.ng_btn_cacnel)?.setText(mBuilder.getCancelText())
        findViewById<Button>(AppResources.ViewIds.ng_btn_confirm)?.setText(mBuilder.getConfirmText())
        findViewById<Button>(AppResources.ViewIds.ng_btn_confirm)?.setOnClickListener(this::onConfirmClick)
        findViewById<Button>(AppResources.ViewIds.ng_btn_cacnel)?.setOnClickListener(this::onCancelClick)
    }

    // 消息二点击事件
    private fun onMessageTwoClick(view: View) {
        // The dialog is passed in so the listener can dismiss it; nothing here closes the dialog.
        mBuilder.getMessageTwoListener()?.onDialogClick(this)
    }

    private fun onConfirmClick(view: View) {
        // Confirm never dismisses on its own, so a listener that should close the dialog must call
        // dismiss itself.
        mBuilder.getConfirmListener()?.onDialogClick(this)
    }

    private fun onCancelClick(view: View) {
        // If a cancel listener is set, it alone decides what happens. If none is set, the button
        // just dismisses the dialog.
        mBuilder.getCancelListener()?.let { it.onDialogClick(this) }
                ?: dismiss()
    }

    class Builder {
        /**
         * Every text defaults to an empty string, so any unset text shows as blank.
         */
        private var cancelText: String = ""
        private var confirmText: String = ""
        private var title: String = ""
        private var messageOne: String = ""
        private var messageTwo: String = ""
        private var cancelListener: DialogClickListener? = null
        private var confirmListener: DialogClickListener? = null
        private var messageTwoListener: DialogClickListener? = null

        fun getTitle(): String {
            return title
        }

        fun getMessageOne(): String {
            return messageOne
        }

        fun getMessageTwo(): String {
            return messageTwo
        }

        fun getCancelText(): String {
            return cancelText
        }

        fun getConfirmText(): String {
            return confirmText
        }

        fun getCancelListener(): DialogClickListener? {
            return cancelListener
        }

        fun getConfirmListener(): DialogClickListener? {
            return confirmListener
        }

        fun getMessageTwoListener(): DialogClickListener? {
            return messageTwoListener
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setCancelText(cancel: String): Builder {
            this.cancelText = cancel
            return this
        }

        fun setConfirmText(confirm: String): Builder {
            this.confirmText = confirm
            return this
        }

        fun setConfirmListener(rightBtnClickListener: DialogClickListener): Builder {
            this.confirmListener = rightBtnClickListener
            return this
        }

        fun setMessageOne(messageOne: String): Builder {
            this.messageOne = messageOne
            return this
        }

        fun setMessageTwo(messageTwo: String): Builder {
            this.messageTwo = messageTwo
            return this
        }

        fun setMessageTwoListener(listener: DialogClickListener): Builder {
            this.messageTwoListener = listener
            return this
        }

        fun build(context: Context): TipDialog {
            // Each call makes a new dialog that shares this builder, so two dialogs built from one
            // builder show the same values.
            val tipDialog = TipDialog(context)
            tipDialog.setBuilder(this)
            return tipDialog
        }
    }

    companion object {
        /**
         * Returns a fresh Builder with empty texts and no listeners.
         */
        fun createBuilder(): Builder {
            return Builder()
        }
    }
}
