/*
 * Renders each DishExtensionItem as a row in a MultiType list. onCreateViewHolder inflates a
 * PromotionDishShowItemBinding row without attaching it to the parent. onBindViewHolder hands the
 * item to the holder, which sets it on the binding.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionDishShowItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem

class DishItemBinder : me.drakeet.multitype.ItemViewBinder<DishExtensionItem, DishItemBinder.DishViewHolder>() {

    override fun onBindViewHolder(holder: DishViewHolder, item: DishExtensionItem) {
        holder.bindDish(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DishViewHolder {
        val binding = PromotionDishShowItemBinding.inflate(inflater, parent, false)
        return DishViewHolder(binding)
    }

    inner class DishViewHolder(private val mBinder: PromotionDishShowItemBinding) : RecyclerView.ViewHolder(mBinder.root) {
        fun bindDish(dish: DishExtensionItem) {
            mBinder.setDishItem(dish)
            // Flushing right away keeps a recycled row from showing the previous dish until the
            // next frame.
            mBinder.executePendingBindings()
        }
    }
}
