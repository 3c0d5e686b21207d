package com.sankuai.ngboss.mainfeature.accountbook.view.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO
import com.sankuai.ngboss.mainfeature.accountbook.model.ExpenseModel

/**
 * The meter rows of a metered expense (water, power): the unit price and this period's reading,
 * shown for finished expense entries whose category is metered; the amount follows from them.
 */
class ExpenseMeterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val priceText = TextView(context)
    private val meterInput = EditText(context)
    private var model: ExpenseModel? = null

    init {
        orientation = VERTICAL
        meterInput.inputType = InputType.TYPE_CLASS_NUMBER
        meterInput.hint = "本期表数"
        addView(priceText)
        addView(meterInput)
    }

    /** Shows the entry's meter rows, or hides them when it has none. */
    fun bind(detail: BookDetailTO) {
        model = if (detail.isMeterMode()) detail.getExpenseModel() else null
        val current = model
        visibility = if (current == null) GONE else VISIBLE
        if (current != null) {
            priceText.text = "单价 " + NgPriceUtils.formatYuan(current.price) + " 元"
            meterInput.setText(when (current) {
                is ExpenseModel.ReadingExpenseModel -> current.currentMeter.toString()
                is ExpenseModel.FixedExpenseModel -> current.meter.toString()
            })
        }
    }

    /** The meter model with the reading typed in, or null when the entry is not metered. */
    fun currentModel(): ExpenseModel? {
        val typed = meterInput.text.toString().toIntOrNull() ?: 0
        return when (val current = model) {
            is ExpenseModel.ReadingExpenseModel -> ExpenseModel.ReadingExpenseModel(current.price, current.meterSwitchStatus,
                    current.meterReadingSwitchStatus, typed, typed - (current.currentMeter - current.usedMeter))
            is ExpenseModel.FixedExpenseModel -> ExpenseModel.FixedExpenseModel(current.price, current.meterSwitchStatus,
                    current.meterReadingSwitchStatus, typed)
            null -> null
        }
    }
}
