/*
 * Binds each CategoryRef to a row inflated from ng_category_pop_item. The row shows the category's
 * name, and its remove button reports that category to one listener that all rows share. With no
 * listener set, tapping remove does nothing.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryRef
import me.drakeet.multitype.ItemViewBinder

/**
 * A picked category in the picked-categories popup, with its remove button.
 */
class CategoryItemViewBinder : ItemViewBinder<CategoryRef, CategoryItemViewBinder.Holder>() {

    /**
     * The listener is read when remove is tapped, not when a row is bound, so setting it after
     * rows exist still takes effect.
     */
    private var onRemoveListener: ((CategoryRef?) -> Unit)? = null

    fun setOnRemoveListener(listener: (CategoryRef?) -> Unit) {
        onRemoveListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.ng_category_pop_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CategoryRef) {
        holder.name.text = item.name
        // A new click listener is set on every bind, so a recycled row reports the item it shows
        // now, not one it showed earlier.
        holder.remove.setOnClickListener { onRemoveListener?.invoke(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.category_name)
        val remove: TextView = view.findViewById(R.id.remove_button)
    }
}
