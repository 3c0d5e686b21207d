package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.util.DiffUtil
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem

/**
 * The diff of the money-off rule list before and after a change. Rules are edited in place, so a
 * rule row is always rebound; other rows are unchanged when equal.
 */
class OnDeleteListener(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem === newItem || (oldItem !is RuleItem && oldItem == newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        return oldItem !is RuleItem && oldItem == newItems[newItemPosition]
    }
}
