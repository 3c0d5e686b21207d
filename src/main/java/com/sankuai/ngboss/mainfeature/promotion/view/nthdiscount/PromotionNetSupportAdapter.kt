/*
 * Binds an NthDiscountItem into a simple header row through data binding. The adapter keeps the
 * view model only to decide, on each bind, whether the header title shows. The title is visible
 * only while the current campaign has netSupport set. Both branches set visibility, so recycled
 * holders never carry it over.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.NthDiscountHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import me.drakeet.multitype.ItemViewBinder

class PromotionNetSupportAdapter(private val viewModel: PromotionViewModel) :
    ItemViewBinder<NthDiscountItem, PromotionNetSupportAdapter.NetSupportViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): NetSupportViewHolder {
        val binding = NthDiscountHeaderItemBinding.inflate(inflater, parent, false)
        return NetSupportViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: NetSupportViewHolder,
        item: NthDiscountItem,
    ) {
        holder.bind(item)
        // Reads the campaign at bind time, so a change in netSupport shows up only after this row
        // is rebound.
        if (viewModel.getCurrentCampaign().netSupport) {
            holder.mBinder.headerTitle.visibility = View.VISIBLE
        } else {
            holder.mBinder.headerTitle.visibility = View.GONE
        }
    }

    class NetSupportViewHolder(val mBinder: NthDiscountHeaderItemBinding) :
        RecyclerView.ViewHolder(mBinder.root) {
        fun bind(item: NthDiscountItem) {
            mBinder.setViewModel(item)
        }
    }
}
