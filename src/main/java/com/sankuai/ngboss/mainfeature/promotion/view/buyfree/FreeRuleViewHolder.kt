/*
 * Formats a buy-free rule as one line of text: thresholdCount 2 and freeCount 1 give "购买  2份，赠送
 * 1份". Counts are shown as they are, including zero or negative values.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.support.v7.widget.RecyclerView
import com.sankuai.ngboss.databinding.PromotionBuyFreeHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO

class FreeRuleViewHolder(private val binding : PromotionBuyFreeHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindRule(freeRule: GoodsBuyFreeRuleTO) {
        binding.ruleDescription.text = "购买  " + freeRule.thresholdCount + "份，赠送 " + freeRule.freeCount + "份"
    }
}
