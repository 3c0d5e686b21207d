package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.support.v7.util.DiffUtil

/**
 * 编辑页列表刷新时的差异计算：同类且相等的行视为同一行。
 * Rows are often the same objects changed in place, so an identical object is never taken as
 * unchanged and is always rebound.
 */
class CampaignDiffCallback(private val oldItems: List<Any?>, private val newItems: List<Any?>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem === newItem) return true
        return oldItem != null && newItem != null && oldItem.javaClass == newItem.javaClass && oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem !== newItem && oldItem == newItem
    }
}
