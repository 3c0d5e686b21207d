/*
 * Shows a PurchaseLimitTO as a read-only row in a MultiType list by setting it on a
 * PurchaseLimitShowItemBinding and flushing the binding at once.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PurchaseLimitShowItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO

class PurchaseRuleBinder : me.drakeet.multitype.ItemViewBinder<PurchaseLimitTO, PurchaseRuleBinder.PurchaseRuleViewHolder>() {

    override fun onBindViewHolder(holder: PurchaseRuleViewHolder, item: PurchaseLimitTO) {
        holder.bindRule(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseRuleViewHolder {
        val binding = PurchaseLimitShowItemBinding.inflate(inflater, parent, false)
        return PurchaseRuleViewHolder(binding)
    }

    /**
     * Declared as a nested class rather than inner, so holders keep no reference to the binder.
     */
    class PurchaseRuleViewHolder(private val mBinding: PurchaseLimitShowItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindRule(limitRule: PurchaseLimitTO) {
            mBinding.setPurchaseLimit(limitRule)
            // Applies the new rule immediately so a recycled row never shows stale values.
            mBinding.executePendingBindings()
        }
    }
}
