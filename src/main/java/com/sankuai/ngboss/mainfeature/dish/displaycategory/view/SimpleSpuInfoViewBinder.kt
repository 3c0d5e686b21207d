/*
 * Binds SimpleSpuInfo rows of a MultiType list to a name-only layout through data binding.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.DishDisplayCategoryDetailDishItemBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleSpuInfo
import me.drakeet.multitype.ItemViewBinder

/**
 * A dish row under a display category; a tap reports the dish's spu id when a listener is set.
 */
class SimpleSpuInfoViewBinder : ItemViewBinder<SimpleSpuInfo, SimpleSpuInfoViewBinder.Holder>() {

    private var onItemClickListener: ((Long) -> Unit)? = null

    fun setOnItemClickListener(listener: (Long) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(DishDisplayCategoryDetailDishItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: SimpleSpuInfo) {
        holder.binding.tvName.text = item.name
        // The click listener is set again on every bind, so a recycled row reports its current
        // dish. A dish with no spuId, or a binder with no listener, makes the tap do nothing. The
        // listener is read when the tap happens, so it may be set after binding.
        holder.binding.root.setOnClickListener { item.spuId?.let { onItemClickListener?.invoke(it) } }
    }

    class Holder(val binding: DishDisplayCategoryDetailDishItemBinding) : RecyclerView.ViewHolder(binding.root)
}
