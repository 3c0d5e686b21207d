/*
 * Renders TaxRateTO rows in a MultiType list through LineItemBinding and forwards row taps to an
 * optional callback.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.LineItemBinding
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import me.drakeet.multitype.ItemViewBinder

class TaxRateItemBinder : ItemViewBinder<TaxRateTO, TaxRateItemBinder.ItemViewHolder>() {

    /**
     * Read at click time, so setting it after rows are bound still works; while it is null, taps
     * do nothing.
     */
    var onItemClick: ((TaxRateTO) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, item: TaxRateTO) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = LineItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val mBinding: LineItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(item: TaxRateTO) {
            mBinding.setTaxRate(item)
            mBinding.lineView.setOnClickListener { v: View? -> onItemClick?.invoke(item) }
            // Binds at once so a recycled row doesn't briefly show the previous item.
            mBinding.executePendingBindings()
        }

    }
}
