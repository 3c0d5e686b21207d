/*
 * Shows a popup with a message and two buttons inside the activity of the given PageHost, and
 * touching outside it does not close it. The close button only dismisses it. The detail button
 * dismisses it and then asks the host to open StoreBoxDetailFragment. show and dismiss are
 * overridden so that any exception they raise is logged instead of thrown.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.BoxCategoryBinding

class BoxCategoryDialog(private val hostView: PageHost, private val message: String) :
    BaseDialog2(hostView.hostActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)

        val binding = BoxCategoryBinding.inflate(LayoutInflater.from(context), null, true)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.detailButton.setOnClickListener { onDetailClick(it) }

        // An empty message keeps whatever text the layout already defines.
        if (StringUtils.isNotEmpty(message)) {
            binding.messageView.text = message
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDetailClick(view: View) {
        // The popup is dismissed before the host starts the detail page.
        dismiss()
        hostView.startPage(StoreBoxDetailFragment::class.java, null)
    }


    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            ELog.error("BoxCategoryDialog", e)
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            ELog.error("BoxCategoryDialog", e)
        }
    }

    companion object
}
