/*
 * Shows a dialog with an optional title, up to three message lines and a confirm button, set up
 * through the nested Builder. Builder.build creates the dialog and attaches the builder itself,
 * and onCreate reads its fields only when the dialog is first created. Text views whose text is
 * empty are hidden, while the confirm button always shows. A confirm click goes to the builder's
 * listener if one is set and otherwise dismisses the dialog.
 */
package com.sankuai.ngboss.mainfeature.dish.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener

/**
 * The constructor is private, so Builder.build is the only way to obtain an instance.
 */
class DishDetailDialog private constructor(private val context: Context): BaseDialog2(context) {
    companion object {

    }

    /**
     * Null until setBuilder runs; every read uses a safe call, so with no builder the texts stay
     * empty and hidden.
     */
    private var builder: Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.ng_dish_detail_dialog)

        val title: TextView = findViewById(AppResources.ViewIds.ng_dish_dialog_title)
        val messageOne: TextView = findViewById(AppResources.ViewIds.ng_dish_dialog_message1)
        val messageTwo: TextView = findViewById(AppResources.ViewIds.ng_dish_dialog_message2)
        val messageThree: TextView = findViewById(AppResources.ViewIds.ng_dish_dialog_message3)
        val confirm: Button = findViewById(AppResources.ViewIds.ng_dish_dialog_confirm)
        title.text = builder?.title
        messageOne.text = builder?.messageOne
        messageTwo.text = builder?.messageTwo
        messageThree.text = builder?.messageThree
        // The confirm button has no visibility rule and stays visible even when confirmText is
        // null.
        confirm.text = builder?.confirmText
        // TextUtils.isEmpty treats null and "" alike, so setMessageTwo("") hides the second line
        // just as leaving it unset does.
        title.visibility = if(!TextUtils.isEmpty(builder?.title)) View.VISIBLE else View.GONE
        messageOne.visibility = if(!TextUtils.isEmpty(builder?.messageOne)) View.VISIBLE else View.GONE
        messageTwo.visibility = if(!TextUtils.isEmpty(builder?.messageTwo)) View.VISIBLE else View.GONE
        messageThree.visibility = if(!TextUtils.isEmpty(builder?.messageThree)) View.VISIBLE else View.GONE
        confirm.setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // With a listener set, the dialog does not dismiss itself; the listener receives the
        // dialog and must close it.
        if (builder?.confirmListener == null) {
            dismiss()
        } else {
            builder?.confirmListener?.onDialogClick(this)
        }
    }

    fun setBuilder(builder: Builder) {
        this.builder = builder
    }

    /**
     * Fields are internal so the dialog reads them directly; every setter except
     * setConfirmListener returns the builder for chaining, and withConfirmListener is the
     * chainable form.
     */
    class Builder {
        internal var title: String? = null
        internal var messageOne: String? = null
        internal var messageTwo: String? = null
        internal var messageThree: String? = null
        internal var confirmText: String? = null
        internal var confirmListener: DialogClickListener? = null
        fun getConfirmListener(): DialogClickListener? {
            return this.confirmListener
        }

        fun setConfirmListener(listener: DialogClickListener) {
            this.confirmListener = listener
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessageOne(msg: String): Builder {
            this.messageOne = msg
            return this
        }

        fun setMessageTwo(msg: String): Builder {
            this.messageTwo = msg
            return this
        }

        fun setMessageThree(msg: String): Builder {
            this.messageThree = msg
            return this
        }

        fun setConfirmText(text: String): Builder {
            this.confirmText = text
            return this
        }

        fun withConfirmListener(listener: DialogClickListener): Builder {
            this.setConfirmListener(listener)
            return this
        }

        fun build(context: Context): DishDetailDialog {
            // The dialog keeps this builder, not a copy, so later setter calls before the dialog
            // is created still show up.
            val dialog = DishDetailDialog(context)
            dialog.setBuilder(this)
            return dialog
        }
    }
}
