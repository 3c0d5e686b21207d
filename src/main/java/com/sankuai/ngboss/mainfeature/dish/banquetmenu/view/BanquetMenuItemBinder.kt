/*
 * Binds each BanquetMenuItemTO of the manage list through data binding and forwards a tap on the
 * whole row to one listener held on the binder.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BanquetMenuItemBinding
import com.sankuai.ngboss.databinding.BanquetMenuItemBindingBase
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuItemTO
import me.drakeet.multitype.ItemViewBinder

/**
 * A banquet menu row of the manage list; a tap opens it.
 */
class BanquetMenuItemBinder : ItemViewBinder<BanquetMenuItemTO, BanquetMenuItemBinder.Holder>() {

    private var onItemClickListener: ((BanquetMenuItemTO) -> Unit)? = null

    fun setOnItemClickListener(listener: (BanquetMenuItemTO) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(BanquetMenuItemBindingBase.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: BanquetMenuItemTO) {
        // executePendingBindings applies the new item now rather than on the next frame, so a
        // recycled row doesn't briefly show the previous menu.
        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
        // Set again on each bind so the tap carries the item the row now shows.
        holder.binding.root.setOnClickListener { onItemClickListener?.invoke(item) }
    }

    class Holder(val binding: BanquetMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
}
