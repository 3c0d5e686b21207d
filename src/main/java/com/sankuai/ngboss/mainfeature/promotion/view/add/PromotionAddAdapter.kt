/*
 * Binds each DishAddItem into a clickable list row for a MultiType list and passes the tapped
 * row's item to a single callback. The holder keeps the item on its data binding, so the click
 * listener set once in init always reads the item most recently bound to that recycled row.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.add

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.PromotionAddListItemBinding
import me.drakeet.multitype.ItemViewBinder

class PromotionAddAdapter : ItemViewBinder<DishAddItem, PromotionAddAdapter.AddItemViewHolder>() {
    /**
     * Set through getAddCallback. It must be assigned before any row is clicked, because reading
     * an unassigned lateinit throws.
     */
    private lateinit var mAddCallback: (DishAddItem) -> Unit

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AddItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(AppResources.LayoutIds.ng_promotion_add_list_item, parent, false)
        return AddItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AddItemViewHolder, item: DishAddItem) {
        holder.bind(item)
    }

    inner class AddItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val binding: PromotionAddListItemBinding

        init {
            binding = PromotionAddListItemBinding.bind(itemView)
            itemView.setOnClickListener {
                binding.item?.let(mAddCallback)
            }
        }

        fun bind(item: DishAddItem) {
            binding.item = item
        }
    }

    fun getAddCallback(callback: (DishAddItem) -> Unit) {
        this.mAddCallback = callback
    }
}
