/*
 * Holds one inflated rule row and sets its ExchangeItemTO as the binding's ruleItem, with views
 * updating on the next binding pass rather than at once.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.support.v7.widget.RecyclerView
import com.sankuai.ngboss.databinding.OrderFullAdditionRuleItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO

class OrderFullAdditionItemViewHolder(private val mBinding : OrderFullAdditionRuleItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
    fun bind(item: ExchangeItemTO) {
        mBinding.ruleItem = item
    }
}
