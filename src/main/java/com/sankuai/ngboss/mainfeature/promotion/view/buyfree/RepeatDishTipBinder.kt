/*
 * Multitype binder for the repeated-dish tip row. Creation inflates the data-bound layout into a
 * RepeatDishTipViewHolder, which wires the tip icon's click once. Each bind passes the
 * RepeatDishTipItem to that holder to show its title and content.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionRuleDetailListHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.RepeatDishTipItem
import me.drakeet.multitype.ItemViewBinder

class RepeatDishTipBinder : ItemViewBinder<RepeatDishTipItem, RepeatDishTipViewHolder>() {

    override fun onBindViewHolder(holder: RepeatDishTipViewHolder, item: RepeatDishTipItem) {
        bindRepeatDishTip(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RepeatDishTipViewHolder = createViewHolder(inflater, parent)

    /**
     * The binder keeps no state of its own, so one instance can serve every tip row.
     */
    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) = RepeatDishTipViewHolder(PromotionRuleDetailListHeaderItemBinding.inflate(inflater, parent, false))

    protected fun bindRepeatDishTip(holder: RepeatDishTipViewHolder, item: RepeatDishTipItem) {
        holder.bindRepeatDish(item)
    }
}
