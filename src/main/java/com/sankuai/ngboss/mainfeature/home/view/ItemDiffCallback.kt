/*
 * Replaces a MultiTypeAdapter's list and sends it only the changes that DiffUtil computes. The old
 * side is read from the adapter's current items and the new side from the list stored by
 * submitList. MenuCategoryAdapter's holders use it to update their MenuItem grids.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.support.v7.util.DiffUtil
import me.drakeet.multitype.MultiTypeAdapter

class ItemDiffCallback(private val adapter: MultiTypeAdapter) : DiffUtil.Callback() {

    /**
     * Null until the first submitList call; until then the new side has size 0.
     */
    private var newItems: List<Any>? = null

    /**
     * newItems must be set before the diff, and adapter.items replaced only after it, because the
     * callbacks read both sides during calculateDiff.
     */
    fun submitList(items: List<Any>) {
        newItems = items
        val diffResult = DiffUtil.calculateDiff(this)
        adapter.items = items
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun getOldListSize() = adapter.itemCount

    override fun getNewListSize() = newItems?.size ?: 0

    /**
     * Items of the same class are treated as the same entry, so position changes surface as
     * content updates.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items.getOrNull(oldItemPosition)
        val newItem = newItems?.getOrNull(newItemPosition)
        return oldItem != null && newItem != null && oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items.getOrNull(oldItemPosition)
        val newItem = newItems?.getOrNull(newItemPosition)
        return oldItem != null && newItem != null && oldItem == newItem
    }
}
