/*
 * Binds each hand-entered fixed-cost row to a name field, an amount field and a delete button. The
 * holder keeps the bound row in item, and its two text watchers, created once per holder, write
 * each edit straight into that row object, so the list's data changes while the user types without
 * any callback. The amount is typed in yuan and stored in fen through NgPriceUtils. Delete passes
 * the row to the listener given to setOnActionListener.
 */
package com.sankuai.ngboss.mainfeature.setting.breakeven.view

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenExpense
import me.drakeet.multitype.ItemViewBinder

/**
 * A cost added by hand: its name and monthly amount (typed in yuan, kept in fen) are written back
 * to the row as the user types; "delete" hands the row to the action listener.
 */
class BreakEvenExpenseViewBinder : ItemViewBinder<BreakEvenExpense, BreakEvenExpenseViewBinder.ViewHolder>() {

    /**
     * Read at click time, so a listener set after binding still works; while it is null, delete
     * does nothing.
     */
    private var onActionListener: ((BreakEvenExpense) -> Unit)? = null

    fun setOnActionListener(listener: ((BreakEvenExpense) -> Unit)?) {
        onActionListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.ng_break_even_expense_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BreakEvenExpense) {
        holder.bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameEdit: EditText = itemView.findViewById(R.id.ng_break_even_expense_name)
        private val costEdit: EditText = itemView.findViewById(R.id.ng_break_even_expense_cost)
        private val deleteView: View = itemView.findViewById(R.id.ng_break_even_expense_delete)
        private var item: BreakEvenExpense? = null

        init {
            NgPriceUtils.setPriceFilter(costEdit, 9999999.99, 2)
            nameEdit.addTextChangedListener(object : AfterTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    item?.name = s?.toString()
                }
            })
            costEdit.addTextChangedListener(object : AfterTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString()
                    // An emptied field stores null rather than 0, which makes the row invalid.
                    item?.cost = if (text.isNullOrBlank()) null else NgPriceUtils.parseYuanToFen(text)
                }
            })
            // Before the first bind, item is null and a click passes nothing.
            deleteView.setOnClickListener { item?.let { onActionListener?.invoke(it) } }
        }

        fun bind(expense: BreakEvenExpense) {
            // Cleared first so that filling the fields does not write into the previous row.
            item = null
            nameEdit.setText(expense.name)
            // A null amount sets null text, which leaves the field empty.
            costEdit.setText(expense.cost?.let { NgPriceUtils.removeTrailingZeros(NgPriceUtils.toDouble(it, 100).toString()) })
            item = expense
        }
    }

    /**
     * Leaves afterTextChanged as the only callback to implement, the one the holder uses.
     */
    private abstract class AfterTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
