/*
 * Adapts OrderFullDiscountElementRuleTO items to the multitype list. It inflates the read-only
 * rule row layout into an ElementRuleViewHolder and hands each item to that holder's bindItem,
 * which does all the per-row work. This binder keeps no state of its own.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.OrderFullDiscountRuleShowItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO
import me.drakeet.multitype.ItemViewBinder

class ElementRuleViewBinder : ItemViewBinder<OrderFullDiscountElementRuleTO, ElementRuleViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ElementRuleViewHolder {
        val binding = OrderFullDiscountRuleShowItemBinding.inflate(inflater, parent, false)
        return ElementRuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ElementRuleViewHolder, item: OrderFullDiscountElementRuleTO) {
        holder.bindItem(item)
    }
}
