/*
 * Renders each SimpleDishTo as a single-line row. It sets the data-binding variable and the title
 * from the dish name, and forwards row clicks to onItemClick, which the owning screen assigns.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.NoRelatedCategoryItemBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleDishTo
import com.sankuai.ngboss.ui.line.NGSingleLineView
import me.drakeet.multitype.ItemViewBinder

class DishItemViewBinder : ItemViewBinder<SimpleDishTo, DishItemViewBinder.DishViewHolder>() {

    inner class DishViewHolder(private val binding: NoRelatedCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: SimpleDishTo) {
            binding.setDish(item)
            NGSingleLineView.setTitle(binding.singleLineView, item.getName())
            // The listener is replaced on every bind, so a recycled holder reports the item
            // currently bound to it, not an earlier one.
            binding.singleLineView.setOnClickListener { onItemClicked(this@DishItemViewBinder, item, it) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DishViewHolder {
        val binding = NoRelatedCategoryItemBinding.inflate(inflater, parent, false)
        val holder = DishViewHolder(binding)
        return holder
    }

    override fun onBindViewHolder(holder: DishViewHolder, item: SimpleDishTo) {
        holder.itemView.tag = item
        holder.bindData(item)
    }

    /**
     * Stays null until the owner sets it; while null, clicking a row does nothing.
     */
    var onItemClick: ((item: SimpleDishTo) -> Unit)? = null

    private companion object {
        /**
         * Passes only the item to the callback; the clicked view is not forwarded.
         */
        private fun onItemClicked(binder: DishItemViewBinder, item: SimpleDishTo, v: View){
            binder.onItemClick?.invoke(item)
        }
    }
}
