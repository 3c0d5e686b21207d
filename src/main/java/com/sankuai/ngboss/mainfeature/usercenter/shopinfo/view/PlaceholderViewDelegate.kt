/*
 * Supplies a fixed placeholder row to a multitype RecyclerView adapter for PlaceholderItem
 * entries. The row's look comes entirely from the inflated PlaceholderBinding layout.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PlaceholderBinding
import me.drakeet.multitype.ItemViewBinder

class PlaceholderViewDelegate : ItemViewBinder<PlaceholderItem, PlaceholderViewDelegate.PlaceholderViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder {
        val itemBinding = PlaceholderBinding.inflate(inflater, parent, false)
        return PlaceholderViewHolder(itemBinding)
    }

    /**
     * Nothing is bound, so every PlaceholderItem renders identically regardless of its contents.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, item: PlaceholderItem) {
    }

    inner class PlaceholderViewHolder(itemBinding: PlaceholderBinding) : RecyclerView.ViewHolder(itemBinding.getRoot())
}
