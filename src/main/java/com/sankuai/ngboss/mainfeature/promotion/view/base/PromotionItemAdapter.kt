/*
 * Binds an OrderDiscountRuleItem into a selected-dishes display row for a MultiType list. Each
 * holder wraps its data binding, and bind only sets the item as the layout's dishShowItem
 * variable, leaving all display logic to the layout.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.SelectDishShowViewBinding
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import me.drakeet.multitype.ItemViewBinder

class PromotionItemAdapter: ItemViewBinder<OrderDiscountRuleItem, PromotionItemAdapter.PromotionItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PromotionItemViewHolder {
        val binding = SelectDishShowViewBinding.inflate(inflater, parent, false)
        return PromotionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionItemViewHolder, item: OrderDiscountRuleItem) {
        holder.bind(item)
    }

    inner class PromotionItemViewHolder(private val mBinding: SelectDishShowViewBinding): RecyclerView.ViewHolder(mBinding.root) {
        fun bind(item: OrderDiscountRuleItem) {
            // No click handlers are attached, so at this level the row only displays the item.
            mBinding.setDishShowItem(item)
        }
    }
}
