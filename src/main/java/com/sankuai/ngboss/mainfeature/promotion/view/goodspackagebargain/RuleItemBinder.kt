/*
 * Binds a tier as a read-only row through generated data binding.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BaseBargainItemBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * 议价阶梯的只读展示行
 */
class RuleItemBinder : ItemViewBinder<PackageBargainItem, RuleItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(BaseBargainItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PackageBargainItem) {
        // Sets the flag on the item itself, not on the holder, so it stays true for that item
        // wherever it is shown afterwards.
        item.isFixedMode = true
        holder.binding.setBargainItem(item)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: BaseBargainItemBinding) : RecyclerView.ViewHolder(binding.root)
}
