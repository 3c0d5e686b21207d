/*
 * Shows a QR bitmap in a dialog with a transparent window background. The close image dismisses
 * it, and long presses on the QR image are forwarded to an action the owner sets. show is guarded,
 * so a dialog already on screen isn't shown again.
 */
package com.sankuai.ngboss.mainfeature.codepay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.QrCodeDialogBinding

class QrCodeDialog(context: Context) : BaseDialog2(context) {

    private var binding: QrCodeDialogBinding
    private var longClickAction: ((View) -> Unit)? = null

    init {
        binding = QrCodeDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setupViews()
    }

    private fun setupViews() {
        setContentView(binding.root)
        // Replaces the window's default background, so only the inflated layout's own content is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(AppResources.ColorRes.transparent)))

        binding.closeImage.setOnClickListener { view ->
            dismissOnClick(view)
        }

        binding.qrImage.setOnLongClickListener { view ->
            handleLongClick(view)
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun handleLongClick(view: View): Boolean {
        longClickAction?.invoke(view)
        // Returning true consumes the long press even when no action is set, so no click is
        // delivered after it.
        return true
    }

    fun setQrBitmap(bitmap: Bitmap) {
        binding.qrImage.setImageBitmap(bitmap)
    }

    fun setLongClickAction(action: (View) -> Unit) {
        longClickAction = action
    }

    override fun show() {
        if (isShowing) return
        super.show()
    }
}
