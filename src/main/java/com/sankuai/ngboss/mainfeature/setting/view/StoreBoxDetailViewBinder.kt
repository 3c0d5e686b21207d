/*
 * Binds each StoreBoxDetailTO row by passing the item and a 1-based row number to the layout's
 * binding variables.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.StoreParamsBoxDetailItemBinding
import com.sankuai.ngboss.mainfeature.setting.model.StoreBoxDetailTO
import me.drakeet.multitype.ItemViewBinder

class StoreBoxDetailViewBinder : ItemViewBinder<StoreBoxDetailTO, StoreBoxDetailViewBinder.StoreBoxDetailViewHolder>() {
    inner class StoreBoxDetailViewHolder constructor(private val binding: StoreParamsBoxDetailItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(storeBoxDetailTO: StoreBoxDetailTO) {
            // adapterPosition is 0-based, so the first row shows 1. The number comes from the
            // holder's position, not from the item, so a box can get a different number after the
            // list is filtered.
            binding.setPosition(adapterPosition + 1)
            binding.setStoreBoxDetail(storeBoxDetailTO)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StoreBoxDetailViewHolder {
        val binding = StoreParamsBoxDetailItemBinding.inflate(inflater, parent, false)
        return StoreBoxDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreBoxDetailViewHolder, item: StoreBoxDetailTO) {
        holder.bind(item)
    }
}
