/*
 * Shows a dialog built around a switch row. SwitchBuilder collects the title, message, initial
 * checked state, button texts and listeners, and build attaches it to the dialog. onCreate then
 * pushes those values into a binding inflated at construction and only afterwards sets it as the
 * content. An empty title or button text hides that element, and an empty cancel text also hides
 * the divider. Callers read the user's final choice with isSwitchChecked.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.SwitchDialogBindingBase

class SwitchDialog(context: Context) : BaseDialog2(context) {
    /**
     * Inflated when the dialog is constructed, so the switch view exists before onCreate runs.
     */
    private val binding: SwitchDialogBindingBase =
        SwitchDialogBindingBase.inflate(LayoutInflater.from(context), null, false)
    /**
     * Assigned only by SwitchBuilder.build; onCreate throws if it was never set.
     */
    private lateinit var mBuilder: SwitchBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.drawable.ng_setting_dialog_background)

        binding.titleText.apply {
            text = mBuilder.title
            visibility = if (StringUtils.isEmpty(mBuilder.title)) View.GONE else View.VISIBLE
        }
        binding.messageView.apply {
            // The row is made tappable so the user can toggle it, starting from the builder's
            // checked flag, which defaults to false.
            setSwitchButtonClickable(true)
            setTitle(mBuilder.plainMessage)
            setDescription(mBuilder.description)
            setChecked(mBuilder.checked)
            setLinkText(mBuilder.linkText)
            setLinkClickListener { onLinkClick(it) }
        }
        binding.cancelButton.apply {
            text = mBuilder.cancelText
            visibility = if (StringUtils.isEmpty(mBuilder.cancelText)) View.GONE else View.VISIBLE
            setOnClickListener {
                onCancelClick(it)
            }
        }

        binding.lineDivider.apply {
            // Follows cancelText the same way the cancel button does, so a confirm button on its
            // own has no divider.
            visibility = if (StringUtils.isEmpty(mBuilder.cancelText)) View.GONE else View.VISIBLE
        }

        binding.confirmButton.apply {
            text = mBuilder.confirmText
            visibility = if (StringUtils.isEmpty(mBuilder.confirmText)) View.GONE else View.VISIBLE
            setOnClickListener {
                onConfirmClick(it)
            }
        }

        setContentView(binding.root)
    }

    private fun onLinkClick(view: View) {
        // Unlike the buttons there is no dismiss fallback, so with no link listener a tap does
        // nothing.
        mBuilder.linkListener?.onDialogClick(this)
    }

    private fun onCancelClick(view: View) {
        // With no cancel listener the ?: falls back to dismiss(); a set listener gets the dialog
        // and must close it itself.
        mBuilder.cancelListener?.onDialogClick(this) ?: dismiss()
    }

    private fun onConfirmClick(view: View) {
        mBuilder.confirmListener?.onDialogClick(this) ?: dismiss()
    }

    /**
     * Reads the live switch state, so it reflects the user's toggles rather than the builder's
     * initial value.
     */
    fun isSwitchChecked() = binding.messageView.isChecked()

    class SwitchBuilder(val plainMessage: String) {
        var title: String? = null
            private set
        var confirmText: String? = null
            private set
        var cancelText: String? = null
            private set
        var description: SpannableString? = null
            private set

        var linkText: String? = null
            private set

        var linkListener: DialogClickListener? = null
            private set
        var checked = false
            private set
        var cancelListener: DialogClickListener? = null
            private set
        var confirmListener: DialogClickListener? = null
            private set

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setCancelText(text: String?) = apply {
            this.cancelText = text
        }

        fun setConfirmText(text: String?) = apply {
            this.confirmText = text
        }

        fun setChecked(checked: Boolean) = apply {
            this.checked = checked
        }

        fun setConfirmListener(listener: DialogClickListener?) = apply {
            this.confirmListener = listener
        }

        // Only attaches the builder; showing the dialog runs onCreate, which reads it.
        fun build(context: Context): SwitchDialog {
            val switchDialog = SwitchDialog(context)
            switchDialog.mBuilder = this
            return switchDialog
        }
    }
}
