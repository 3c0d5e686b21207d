/*
 * Inflates its binding, exposes itself to the layout as viewModel, and, when runConfirmAction is
 * called, runs the action last given to setConfirmAction; with no action set, that call does
 * nothing.
 */
package com.sankuai.ngboss.mainfeature.codepay.view

import android.content.Context
import android.view.LayoutInflater
import com.sankuai.ngboss.databinding.OpenAccountDialogBinding
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase

class CodePayConfirmDialog(context: Context, theme: Int = 0) : WheelDialogBase(context, theme) {

    private var binding: OpenAccountDialogBinding
    private var confirmAction: (() -> Unit)? = null

    init {
        binding = OpenAccountDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        binding.viewModel = this
        setCanceledOnTouchOutside(false) // 防止点击外部取消弹窗
    }

    fun setConfirmAction(action: () -> Unit) {
        confirmAction = action
    }

    fun runConfirmAction() {
        confirmAction?.invoke()
    }
}
