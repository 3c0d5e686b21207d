/*
 * Draws its own nested AddRuleItem type with the same layout AddRuleBinder uses. Each item is
 * rewrapped as the rule.adapter AddRuleItem before binding. A tap passes the clicked view, not the
 * item, to the callback set through setCallback.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionRuleBaseBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * The "+ 添加下一个规则" row at the end of the money-off rule list; a tap hands the row's view to
 * the callback.
 */
class DishAdditionAdapter : ItemViewBinder<DishAdditionAdapter.AddRuleItem, DishAdditionAdapter.ViewHolder>() {

    /**
     * Null until setCallback is called, and taps made before then are ignored.
     */
    private var callback: ((View) -> Unit)? = null

    /**
     * Returns this, so the binder can be set up inline where it is registered.
     */
    fun setCallback(callback: (View) -> Unit): DishAdditionAdapter {
        this.callback = callback
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(PromotionRuleBaseBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AddRuleItem) {
        // The shared layout's setRule is given the rule.adapter AddRuleItem here and in
        // AddRuleBinder, so only the text is carried over.
        holder.binding.setRule(com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem(item.ruleText))
        holder.binding.executePendingBindings()
        // The root view that was clicked is passed on, and the row's item is not.
        holder.binding.root.setOnClickListener { callback?.invoke(it) }
    }

    class ViewHolder(val binding: PromotionRuleBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A separate class from the rule.adapter AddRuleItem even though both hold the same field, so
     * a MultiTypeAdapter registers each one on its own.
     */
    data class AddRuleItem(val ruleText: String)
}
