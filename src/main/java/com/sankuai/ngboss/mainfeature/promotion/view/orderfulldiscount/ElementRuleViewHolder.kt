/*
 * Holds one read-only rule row and fills it by setting the rule on its data binding.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount

import android.support.v7.widget.RecyclerView
import android.view.View
import com.sankuai.ngboss.databinding.OrderFullDiscountRuleShowItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO

class ElementRuleViewHolder(mBinding: OrderFullDiscountRuleShowItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
    private var binding = mBinding

    fun bindItem(item: OrderFullDiscountElementRuleTO) {
        binding.rule = item
        // Only the row at adapter position 1 shows the title, so visibility follows the row's
        // place in the list, not the rule itself.
        binding.titleView.setVisibility(if (adapterPosition == 1) View.VISIBLE else View.GONE)
    }
}
