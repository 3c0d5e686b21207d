package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.app.Dialog
import com.sankuai.ngboss.mainfeature.promotion.model.ApplicableScopeEnum
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The scope wheel: all dishes or the picked dishes. */
class ScopeWheelAdapter : WheelAdapter<ApplicableScopeEnum>(ApplicableScopeEnum.values().toList())

/** Hands the chosen scope's row to the binder's callback as a label selection, then closes. */
class ApplicableScopeWheelListener(private val binder: ApplicableScopeAdapter) : WheelDialogListener<ApplicableScopeEnum> {
    override fun onSelected(selected: ArrayList<ApplicableScopeEnum>, dialog: Dialog) {
        selected.firstOrNull()?.let { binder.onScopeChosen(it) }
        dialog.dismiss()
    }
}
