/*
 * Two binders for category rows that share one data-bound item layout. The editor binder shows the
 * delete icon and routes its click to a single stored listener; the read-only binder hides the
 * icon. Each bind sets the icon's visibility explicitly, so a recycled row never keeps the other
 * state.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BaseGoodsCategoryItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import me.drakeet.multitype.ItemViewBinder

/**
 * A category row of a rule's scope in an editor: its name and a delete icon that hands the
 * category to the remove listener.
 */
class CategoryDelegate : ItemViewBinder<GoodsCategoryBaseTO, CategoryDelegate.CategoryViewHolder>() {

    /**
     * One slot: whichever of the three setters ran last wins. It is null until set, so delete taps
     * do nothing before that.
     */
    private var onRemove: ((GoodsCategoryBaseTO) -> Unit)? = null

    fun setOnRemoveListener(listener: (GoodsCategoryBaseTO) -> Unit) {
        onRemove = listener
    }

    /**
     * Alias of setOnRemoveListener, as is setDeleteClickListener.
     */
    fun setOnCategoryRemoved(listener: (GoodsCategoryBaseTO) -> Unit) = setOnRemoveListener(listener)

    fun setDeleteClickListener(listener: (GoodsCategoryBaseTO) -> Unit) = setOnRemoveListener(listener)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CategoryViewHolder =
            CategoryViewHolder(BaseGoodsCategoryItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, item: GoodsCategoryBaseTO) {
        holder.bind(item)
    }

    /**
     * Inner, so the click reads onRemove at tap time and a listener set after binding still
     * applies.
     */
    inner class CategoryViewHolder(private val binding: BaseGoodsCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoodsCategoryBaseTO) {
            binding.setCategory(item)
            binding.ngDelete.visibility = View.VISIBLE
            binding.ngDelete.setOnClickListener { onRemove?.invoke(item) }
            // Applies the bound category now rather than on the next frame, so a recycled row
            // doesn't flash its old name.
            binding.executePendingBindings()
        }
    }
}

/** A category row of a rule's scope on a read-only page: its name only. */
class GoodsCategoryBinder : ItemViewBinder<GoodsCategoryBaseTO, GoodsCategoryBinder.CategoryViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CategoryViewHolder =
            CategoryViewHolder(BaseGoodsCategoryItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, item: GoodsCategoryBaseTO) {
        holder.bind(item)
    }

    class CategoryViewHolder(private val binding: BaseGoodsCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoodsCategoryBaseTO) {
            binding.setCategory(item)
            binding.ngDelete.visibility = View.GONE
            binding.executePendingBindings()
        }
    }
}
