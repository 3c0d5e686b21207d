package com.sankuai.ngboss.mainfeature.promotion.view.manage

import android.app.Dialog
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionCategory
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The type filter's wheel: all types first, then every promotion type by name. */
class TypeWheelAdapter : WheelAdapter<TypeWheelAdapter.Option>(options()) {

    /** A row of the type wheel: the promotion type's code (null for all types) and its name. */
    data class Option(val id: Int?, val content: String) {
        override fun toString(): String = content
    }

    /** The row of an option, or the all-types row for none. */
    fun indexOf(option: Option?): Int = firstLevelData.indexOf(option).coerceAtLeast(0)

    companion object {
        const val ALL_TYPES = "全部类型"

        private fun options(): List<Option> =
                listOf(Option(null, ALL_TYPES)) + PromotionType.values().map { Option(it.code, it.title) }
    }
}

/** Hands the type wheel's confirmed row to the page's listener and closes the wheel. */
class TypeWheelListener(
        private val dialog: WheelDialog<TypeWheelAdapter.Option>,
        private val listener: WheelDialogListener<TypeWheelAdapter.Option?>
) : WheelDialogListener<TypeWheelAdapter.Option> {
    override fun onConfirm(selected: ArrayList<TypeWheelAdapter.Option>, dialog: Dialog) {
        listener.onSelected(ArrayList<TypeWheelAdapter.Option?>(selected), this.dialog)
        this.dialog.dismiss()
    }

    override fun onCancel() {
        listener.onCancel()
    }
}

/** The status-category wheel, opening on the given row. */
class CategoryWheelAdapter(private val defaultIndex: Int) : WheelAdapter<PromotionCategory>(PromotionCategory.values().toList()) {
    override fun getDefaultIndex(): Int = defaultIndex
}

/** Hands the category wheel's confirmed row to the page's listener and closes the wheel. */
class CategoryWheelListener(
        private val dialog: WheelDialog<PromotionCategory>,
        private val listener: WheelDialogListener<PromotionCategory>
) : WheelDialogListener<PromotionCategory> {
    override fun onConfirm(selected: ArrayList<PromotionCategory>, dialog: Dialog) {
        listener.onSelected(selected, this.dialog)
        this.dialog.dismiss()
    }

    override fun onCancel() {
        listener.onCancel()
    }
}
