/*
 * Shows an OrderDiscountRuleTO as an editable row in a multitype list. Each holder sets its setup
 * once at creation: it registers itself as the layout's listener and limits the discount rate
 * field to numeric input. Because holders are reused, that setup stays in place, and bind only
 * swaps the rule and flushes the bindings.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount

import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.OrderDiscountRuleItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO

class OrderDiscountRuleViewBinder : me.drakeet.multitype.ItemViewBinder<OrderDiscountRuleTO, OrderDiscountRuleViewBinder.OrderDiscountRuleViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderDiscountRuleViewHolder {
        val binding = OrderDiscountRuleItemBinding.inflate(inflater, parent, false)
        return OrderDiscountRuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderDiscountRuleViewHolder, item: OrderDiscountRuleTO) {
        holder.bind(item)
    }


    inner class OrderDiscountRuleViewHolder(mBinding: OrderDiscountRuleItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        private val binding = mBinding

        init {
            // Set in init rather than bind, so each holder does it once and keeps it across every
            // rule it later shows.
            mBinding.listener = this@OrderDiscountRuleViewHolder
            // TYPE_CLASS_NUMBER without decimal or signed flags lets the keyboard enter plain
            // digits only.
            binding.discountRateView.setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        fun bind(rule: OrderDiscountRuleTO) {
            binding.discountRule = rule
            // Forces the views to update now rather than on the next frame, so a recycled row does
            // not briefly show its previous rule.
            binding.executePendingBindings()
        }
    }
}
