/*
 * Shows promotion rule rows that cannot be edited. onCreateViewHolder inflates the row layout, and
 * each bind passes a GoodsBuySingleFreeRuleTO to the binding's rule variable, so the layout's
 * data-binding expressions produce the displayed text. No listeners or state are kept, so a
 * recycled holder just takes the new rule.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeShowRuleItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO
import me.drakeet.multitype.ItemViewBinder

class GoodsBuySingleFreeRuleBinder: ItemViewBinder<GoodsBuySingleFreeRuleTO, GoodsBuySingleFreeRuleBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val viewBinding = GoodsBuySingleFreeShowRuleItemBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsBuySingleFreeRuleTO) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: GoodsBuySingleFreeShowRuleItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoodsBuySingleFreeRuleTO) {
            // Only the binding variable is set here. The views refresh from it on the binding's
            // next pass.
            binding.rule = item
        }
    }
}
