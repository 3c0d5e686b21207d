/*
 * Updates a MultiTypeAdapter to a new list through DiffUtil instead of a full refresh. setItems
 * stores a copy of the new list and computes the diff while the adapter still holds the old list.
 * Only then does it swap the list in and dispatch the changes. The callbacks read the old side
 * from the adapter and the new side from the stored copy.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.util.DiffUtil
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 用 DiffUtil 比较 adapter 中的旧列表和新列表，并把差异分发给 adapter
 */
class MultiTypeDiffCallback(private val adapter: MultiTypeAdapter) : DiffUtil.Callback() {
    private var items: List<*>? = null
    fun setItems(newList: List<*>) {
        val oldList = newList.toMutableList()
        items = oldList
        // This must run before adapter.items is replaced, because the old-list size and items are
        // read from the adapter.
        val diffResult = DiffUtil.calculateDiff(this)
        adapter.items = oldList
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun getOldListSize(): Int {
        return adapter.itemCount
    }

    override fun getNewListSize(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldList = adapter.items
        val oldItem = oldList?.getOrNull(oldItemPosition)
        val newItem = items?.getOrNull(newItemPosition)
        // Items count as the same only when they are of the same class. Example: two different
        // Components at matching positions count as the same item, while a null entry on either
        // side never matches.
        return if (oldItem == null || newItem == null) false else oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // 内容始终视为已变化
        return false
    }
}
