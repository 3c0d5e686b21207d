/*
 * Turns each BanquetMenuCategoryTO of a multitype list into a data-bound row and reports taps on
 * its sort view to one listener set from outside. The listener is held on the binder, not the
 * holder, so a listener set after rows are bound still applies to them.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BanquetMenuCategoryBinding
import com.sankuai.ngboss.databinding.BanquetMenuCategoryBindingBase
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuCategoryTO
import me.drakeet.multitype.ItemViewBinder

/**
 * A category row of the banquet menu list, with its sort button.
 */
class BanquetMenuCategoryBinder : ItemViewBinder<BanquetMenuCategoryTO, BanquetMenuCategoryBinder.Holder>() {

    private var onSortClickListener: ((BanquetMenuCategoryTO) -> Unit)? = null

    fun setOnSortClickListener(listener: (BanquetMenuCategoryTO) -> Unit) {
        onSortClickListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(BanquetMenuCategoryBindingBase.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: BanquetMenuCategoryTO) {
        holder.binding.setCategory(item)
        holder.binding.executePendingBindings()
        // Set on every bind so that a recycled row reports the category it now shows, not the one
        // it showed before.
        holder.binding.sortView.setOnClickListener { onSortClickListener?.invoke(item) }
    }

    class Holder(val binding: BanquetMenuCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
