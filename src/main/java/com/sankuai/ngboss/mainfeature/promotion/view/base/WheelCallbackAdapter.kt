package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.app.Dialog
import com.sankuai.ngboss.mainfeature.promotion.view.bean.LimitType
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener

/** Hands the limit wheel's choice on as "limited" (true) or "unlimited" (false), then closes it. */
class WheelCallbackAdapter(private val callback: (Boolean) -> Unit) : WheelDialogListener<LimitType> {
    override fun onConfirm(selected: ArrayList<LimitType>, dialog: Dialog) {
        callback(selected.firstOrNull() == LimitType.LIMIT_TYPE)
        dialog.dismiss()
    }
}
