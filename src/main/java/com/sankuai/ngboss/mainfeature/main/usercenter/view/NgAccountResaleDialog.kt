/*
 * Non-cancelable dialog that sizes its window from the screen width and shows an inflated layout.
 * The back key and outside taps cannot close it, so it closes through the close button. onCreate
 * sizes the window before setting the content view. show and dismiss log any exception from the
 * base dialog and swallow it, so it never reaches the caller.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils
import com.sankuai.ngboss.databinding.AccountResaleDialogBinding

internal class NgAccountResaleDialog(private val context: Context) : BaseDialog2(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val layoutParams = window?.attributes
        // If getScreenWidth returns 1080, the width becomes 980 and the height becomes ceil(980 ×
        // 1.33) = ceil(1303.4) = 1304.
        val screenWidth = ScreenUtils.getScreenWidth() - 100f
        layoutParams?.width = kotlin.math.ceil(screenWidth).toInt()
        layoutParams?.height = Math.ceil(screenWidth * 1.33).toInt()
        window?.attributes = layoutParams
        val binding = AccountResaleDialogBinding.inflate(LayoutInflater.from(getContext()), null, false)
        binding.closeButton.setOnClickListener { view: View? ->
            dismiss()
        }
        setContentView(binding.root)
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            ELog.error("NgAccountResaleDialog", e)
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            ELog.error("NgAccountResaleDialog", e)
        }
    }

    companion object
}
