/*
 * Shows a confirmation dialog whose headline, message, checkbox and two buttons are all driven by
 * a Builder. Builder.show creates the dialog and hands it the builder itself. onCreate later reads
 * that builder to fill the view binding, hide each element whose text is empty and wire the
 * listeners. Because the builder is held by reference, checkbox toggles write back into
 * Builder.checked, where code holding the builder can read them.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.sankuai.ngboss.baselibrary.R
import com.sankuai.ngboss.baselibrary.databinding.DialogBinding
import com.sankuai.ngboss.baselibrary.utils.StringUtils

class ConfirmDialog2(context: Context) :
        BaseDialog2(context) {

    private var binding: DialogBinding? = null
    private var config: Builder? = null

    private fun setConfig(config: Builder?) {
        this.config = config
    }

    /**
     * config must be set through Builder.show before the dialog is created, since the
     * dismiss-listener line dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding?.root)
        window?.setBackgroundDrawableResource(R.drawable.ng_dialog_bg)
        // A null headline becomes empty text, and the view is hidden whenever the headline is
        // empty.
        binding?.headlineView?.text = if (config?.headline != null) config!!.headline else ""
        binding?.headlineView?.isVisible = !StringUtils.isEmpty(config?.headline)
        binding?.messageView?.text = config?.message
        binding?.messageView?.isVisible = !StringUtils.isEmpty(config?.message)

        // The checkbox row appears only with a non-empty title. Its initial state comes from
        // checked, and each toggle writes back into the builder.
        binding?.checkBox?.isChecked = config?.checked == true
        binding?.titleView?.text = config?.title
        binding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked -> config?.checked = isChecked }
        binding?.checkBoxContainer?.isVisible = !StringUtils.isEmpty(config?.title)

        binding?.positiveButton?.text = config?.positiveText
        binding?.positiveButton?.isVisible = !StringUtils.isEmpty(config?.positiveText)
        // With no listener the button just dismisses. With a listener, the listener decides, and
        // this code does not dismiss.
        binding?.positiveButton?.setOnClickListener {
            if (config?.positiveListener != null) {
                config!!.positiveListener!!.onDialogClick(this)
            } else {
                dismiss()
            }
        }
        binding?.negativeButton?.text = config?.negativeText
        binding?.negativeButton?.isVisible = !StringUtils.isEmpty(config?.negativeText)
        binding?.negativeButton?.setOnClickListener {
            if (config?.negativeListener != null) {
                config!!.negativeListener!!.onDialogClick(this)
            } else {
                dismiss()
            }
        }
        // The divider's visibility follows the negative button: no negative text means no divider.
        binding?.divider?.isVisible = binding!!.negativeButton.isVisible
        setOnDismissListener(config!!.dismissListener)
    }

    class Builder {
        @JvmField
        var title: String? = null
        @JvmField
        var checked = false
        @JvmField
        var headline: String? = null
        @JvmField
        var message: String? = null
        @JvmField
        var positiveText: String? = null
        @JvmField
        var negativeText: String? = null
        @JvmField
        var positiveListener: DialogClickListener? = null
        @JvmField
        var negativeListener: DialogClickListener? = null
        @JvmField
        var dismissListener: DialogInterface.OnDismissListener? = null
        private var pendingIndex = -1
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setChecked(checked: Boolean): Builder {
            this.checked = checked
            return this
        }

        fun setHeadline(headline: String?): Builder {
            this.headline = headline
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setPositiveText(positiveText: String?): Builder {
            this.positiveText = positiveText
            return this
        }

        fun setNegativeText(negativeText: String?): Builder {
            this.negativeText = negativeText
            return this
        }

        fun setNegativeListener(negativeListener: DialogClickListener?): Builder {
            this.negativeListener = negativeListener
            return this
        }

        fun setDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            this.dismissListener = listener
            return this
        }

        /**
         * Creates a dialog bound to this builder and returns it; context must be non-null. Nothing
         * is copied, so builder changes made before the dialog's onCreate still take effect.
         */
        fun show(context: Context?): ConfirmDialog2 {
            val dialog = ConfirmDialog2(context!!)
            dialog.setConfig(this)
            return dialog
        }
    }
}
