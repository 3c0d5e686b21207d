/*
 * Multitype binder that shows a buy-free rule as a read-only text row. Creation inflates the
 * data-bound layout into a FreeRuleViewHolder, and each bind hands the rule to that holder to
 * format.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionBuyFreeHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO
import me.drakeet.multitype.ItemViewBinder

class FreeRuleBinder : ItemViewBinder<GoodsBuyFreeRuleTO, FreeRuleViewHolder>() {
    override fun onBindViewHolder(holder: FreeRuleViewHolder, item: GoodsBuyFreeRuleTO) {
        bindFreeRule(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = createViewHolder(inflater, parent)

    /**
     * Unlike the header binders, this sets up no input limits or watchers, because the row only
     * displays text.
     */
    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        FreeRuleViewHolder(PromotionBuyFreeHeaderItemBinding.inflate(inflater, parent, false))

    protected fun bindFreeRule(holder: FreeRuleViewHolder, freeRule: GoodsBuyFreeRuleTO) {
        holder.bindRule(freeRule)
    }
}
