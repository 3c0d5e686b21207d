/*
 * Renders one TaxRateTO row for MultiTypeAdapter: it binds the item through data binding, reflects
 * its selected flag in a checkbox, and forwards taps to onItemClickListener.
 */
package com.sankuai.ngboss.mainfeature.rate.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO
import com.sankuai.ngboss.widgets.databinding.TaxRateItemBinding
import me.drakeet.multitype.ItemViewBinder

class TaxRateViewBinder: ItemViewBinder<TaxRateTO, TaxRateViewBinder.ViewHolder>() {

    var onItemClickListener: ((TaxRateTO) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(TaxRateItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TaxRateTO) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: TaxRateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(taxRate: TaxRateTO) {
            binding.setItem(taxRate)
            // A null selected flag defaults to unchecked.
            binding.taxRateCheckBox.setChecked(BooleanUtils.toBoolean(taxRate.selected, false))

            // When the category name is empty, the title is built by TaxRateTO.formatTitle from
            // the tax-free flag and the latest rate, with a fallback prompt to fill in the
            // category.
            if (StringUtils.isEmpty(taxRate.taxCategoryName)) {
                binding.taxRateTitle.text = TaxRateTO.formatTitle(taxRate.taxFree,
                    taxRate.latestTaxRate,
                    taxRate.taxCategoryName, "请补充税目信息")
            }

            // Applies the bound values now rather than on the next frame, so a recycled holder
            // does not briefly show the previous row.
            binding.executePendingBindings()

            // The click listener is set again on every bind, so a recycled view always reports the
            // item it currently shows.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(taxRate)
            }
        }
    }
}
