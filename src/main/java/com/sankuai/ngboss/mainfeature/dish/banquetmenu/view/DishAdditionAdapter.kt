/*
 * Binds each SkuTO of the menu being edited into a row with two EditTexts, writes the user's edits
 * straight back into that SkuTO, and then calls the change listener. Each holder keeps the dish it
 * shows in sku, and the text watchers, attached once per holder, act only while sku is set. The
 * percent edit reads the menu price from the shared BanquetMenuCreateEditViewModel. isReadOnly
 * lives in the companion, so one value covers every instance of this adapter and must be set
 * before rows bind.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.SkuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel.BanquetMenuCreateEditViewModel
import me.drakeet.multitype.ItemViewBinder
import java.math.BigDecimal

/**
 * A dish of the banquet menu being edited: name, spec and price, its count and its share (percent)
 * of the menu price, and a remove action. Editing the percent sets the dish's sale price to that
 * share of the menu's price. While isReadOnly (headquarters keeps the dishes) nothing is editable.
 */
class DishAdditionAdapter(private val viewModel: BanquetMenuCreateEditViewModel) :
    ItemViewBinder<SkuTO, DishAdditionAdapter.SkuViewHolder>() {

    companion object {
        /**
         * Read only at bind time, so a change takes effect only as rows are bound again.
         */
        var isReadOnly = false
    }

    private var onRemoveListener: ((SkuTO) -> Unit)? = null
    private var onChangeListener: ((SkuTO) -> Unit)? = null

    fun setOnRemoveListener(listener: (SkuTO) -> Unit) {
        onRemoveListener = listener
    }

    fun setOnChangeListener(listener: (SkuTO) -> Unit) {
        onChangeListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SkuViewHolder {
        return SkuViewHolder(inflater.inflate(R.layout.ng_banquet_menu_sku_item, parent, false))
    }

    override fun onBindViewHolder(holder: SkuViewHolder, item: SkuTO) {
        // Without this, a recycled holder still points at its previous dish, and the setText calls
        // below would write this row's values into that dish.
        holder.sku = null
        holder.nameText.text = if (item.spec.isNullOrEmpty()) item.name else "${item.name}(${item.spec})"
        holder.priceText.text = item.price?.let { NgPriceUtils.formatFixed2(it) } ?: ""
        // A count of 1500 shows as "1.5" and 2000 as "2"; dividing by 1000 always terminates, so
        // the plain divide cannot throw.
        holder.countEdit.setText(item.count?.let { BigDecimal(it).divide(BigDecimal(1000)).stripTrailingZeros().toPlainString() } ?: "")
        holder.percentEdit.setText(item.percent?.formatAmount() ?: "")
        holder.countEdit.isEnabled = !isReadOnly
        holder.percentEdit.isEnabled = !isReadOnly
        holder.removeText.visibility = if (isReadOnly) View.GONE else View.VISIBLE
        holder.removeText.setOnClickListener { onRemoveListener?.invoke(item) }
        holder.sku = item
    }

    private fun onCountChanged(sku: SkuTO, text: String) {
        // This reverses the display: "1.5" gives 1500, and toLong drops anything past thousandths,
        // so "1.2345" gives 1234. Empty or non-numeric text sets count to null.
        sku.count = text.toBigDecimalOrNull()?.multiply(BigDecimal(1000))?.toLong()
        onChangeListener?.invoke(sku)
    }

    private fun onPercentChanged(sku: SkuTO, text: String) {
        sku.percent = text.toDoubleOrNull()
        // Unparseable text leaves both percent and salePrice null, and with no menu loaded the
        // menu price is taken as 0.
        sku.salePrice = sku.percent?.let { NgPriceUtils.applyRate(viewModel.menu.value?.price ?: 0L, it) }
        onChangeListener?.invoke(sku)
    }

    inner class SkuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** The dish shown; null while binding, so the text set then is not taken as an edit. */
        var sku: SkuTO? = null
        val nameText: TextView = itemView.findViewById(R.id.sku_name)
        val priceText: TextView = itemView.findViewById(R.id.sku_price)
        val countEdit: EditText = itemView.findViewById(R.id.sku_count)
        val percentEdit: EditText = itemView.findViewById(R.id.sku_percent)
        val removeText: TextView = itemView.findViewById(R.id.sku_remove)

        init {
            countEdit.addTextChangedListener(AfterChange { text -> sku?.let { onCountChanged(it, text) } })
            percentEdit.addTextChangedListener(AfterChange { text -> sku?.let { onPercentChanged(it, text) } })
        }
    }

    private class AfterChange(private val action: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s?.toString() ?: "")
        }
    }
}
