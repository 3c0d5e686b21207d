/*
 * Renders each MoneyOffRuleItem as a rule index title row through data binding. Every bind puts
 * both the shared MoneyOffRuleViewModel and the item on the binding, so the layout can read
 * rule-list state as well as the row's own index.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.RuleAndDishTitleItemBinding
import me.drakeet.multitype.ItemViewBinder

class RuleIndexItemBinder(
    val viewModel: MoneyOffRuleViewModel
) : ItemViewBinder<MoneyOffRuleItem, RuleIndexItemBinder.RuleIndexViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RuleIndexViewHolder =
        createViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: RuleIndexViewHolder, item: MoneyOffRuleItem) =
        bindItem(holder, item)

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RuleIndexViewHolder =
        RuleIndexViewHolder(RuleAndDishTitleItemBinding.inflate(inflater, parent, false))

    protected fun bindItem(holder: RuleIndexViewHolder, item: MoneyOffRuleItem) =
        holder.bind(item)

    /**
     * It is an inner class so that bind can reach the binder's viewModel and set it on every row
     * it binds.
     */
    inner class RuleIndexViewHolder(
        private val mBinder: RuleAndDishTitleItemBinding
    ) : RecyclerView.ViewHolder(mBinder.root) {
        fun bind(item: MoneyOffRuleItem) {
            mBinder.setMoneyOffRuleViewModel(viewModel)
            mBinder.setMoneyOffRuleItem(item)
        }
    }
}
