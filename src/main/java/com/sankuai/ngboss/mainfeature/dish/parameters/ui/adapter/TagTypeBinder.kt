/*
 * Binds SalesTagVO items as tappable rows. A tap reports the bound item's salesTagType through
 * onTagSelected. DishTagType.SALES_TAG.value is used when no item is bound or its type is null.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.TagItemBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.SalesTagVO
import me.drakeet.multitype.ItemViewBinder

/**
 * 商品参数标签 ItemBinder Kotlin版
 */
class TagTypeBinder : ItemViewBinder<SalesTagVO, TagTypeBinder.TagHolder>() {

    /**
     * Receives the tag type value of the tapped row; while it is null, taps do nothing.
     */
    var onTagSelected: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TagHolder {
        val binding = TagItemBinding.inflate(inflater, parent, false)
        return TagHolder(binding)
    }

    override fun onBindViewHolder(holder: TagHolder, item: SalesTagVO) {
        holder.bind(item)
    }

    inner class TagHolder(private val binding: TagItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The item is read at click time, so a recycled holder reports the item it currently
            // shows.
            binding.root.setOnClickListener {
                onTagSelected?.invoke(
                    binding.getParameterItem()?.salesTagType ?: DishTagType.SALES_TAG.value
                )
            }
        }

        fun bind(item: SalesTagVO) {
            // The stored item is what the click listener reads back through getParameterItem.
            binding.setParameterItem(item)
        }
    }
}
