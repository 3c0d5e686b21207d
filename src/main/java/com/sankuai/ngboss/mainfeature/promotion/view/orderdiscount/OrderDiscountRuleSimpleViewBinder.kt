/*
 * Shows an OrderDiscountRuleTO as a read-only row in a multitype RecyclerView list.
 * onCreateViewHolder inflates the OrderDiscountRuleShowItemBinding layout. onBindViewHolder hands
 * each item to the holder, which sets it as the binding's discountRule variable.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.OrderDiscountRuleShowItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO

class OrderDiscountRuleSimpleViewBinder  : me.drakeet.multitype.ItemViewBinder<OrderDiscountRuleTO, OrderDiscountRuleSimpleViewBinder.OrderDiscountRuleSimpleViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderDiscountRuleSimpleViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // parent is passed only so the layout params resolve.
        val binding = OrderDiscountRuleShowItemBinding.inflate(inflater, parent, false)
        return OrderDiscountRuleSimpleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderDiscountRuleSimpleViewHolder, item: OrderDiscountRuleTO) {
        holder.bind(item)
    }

    inner class OrderDiscountRuleSimpleViewHolder(private val mBinder : OrderDiscountRuleShowItemBinding) : RecyclerView.ViewHolder(mBinder.root) {

        fun bind(rule: OrderDiscountRuleTO) {
            // The rule is assigned and its bindings are applied immediately.
            mBinder.discountRule = rule
            mBinder.executePendingBindings()
        }
    }
}
