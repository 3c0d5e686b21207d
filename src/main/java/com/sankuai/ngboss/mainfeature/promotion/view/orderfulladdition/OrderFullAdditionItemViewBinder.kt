/*
 * Draws each ExchangeItemTO as a rule row in the multitype list. It inflates
 * OrderFullAdditionRuleItemBinding and leaves the per-item work to
 * OrderFullAdditionItemViewHolder.bind.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.OrderFullAdditionRuleItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO

class OrderFullAdditionItemViewBinder : me.drakeet.multitype.ItemViewBinder<ExchangeItemTO, OrderFullAdditionItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderFullAdditionItemViewHolder {
        // The row view is not attached here; RecyclerView adds it.
        val binding = OrderFullAdditionRuleItemBinding.inflate(inflater, parent, false)
        return OrderFullAdditionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderFullAdditionItemViewHolder, item: ExchangeItemTO) {
        holder.bind(item)
    }
}
