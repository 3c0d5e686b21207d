/*
 * Binds each OrderFullFreeRuleTO row of a multitype RecyclerView list to an
 * OrderFullFreeTypeViewBinding. The binding receives the rule, and the rule cell receives the
 * rule's element rule and the binder's dish extension map. Each view holder wires its click
 * listeners once and forwards every click to the single FullFreeCallback held by the binder. A map
 * set later through setDishExtensionInfoMap reaches only rows bound after that call.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.fullfree

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.OrderFullFreeTypeViewBinding
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullFreeRuleTO
import me.drakeet.multitype.ItemViewBinder

/**
 * 满免规则列表项
 */
class FullFreeRuleBinder : ItemViewBinder<OrderFullFreeRuleTO, FullFreeRuleBinder.FullFreeViewHolder>() {
    /**
     * Shared by every view holder of this binder; while it is null, all clicks are ignored.
     */
    private var callback: FullFreeCallback? = null
    /**
     * Starts as an empty map, so bind never passes null to the rule cell; setDishExtensionInfoMap
     * replaces the whole map rather than merging into it.
     */
    private var dishExtensionInfoMap: HashMap<Long, DishExtensionInfoTO> = HashMap()

    override fun onBindViewHolder(holder: FullFreeRuleBinder.FullFreeViewHolder, item: OrderFullFreeRuleTO) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FullFreeRuleBinder.FullFreeViewHolder {
        val binding = OrderFullFreeTypeViewBinding.inflate(inflater, parent, false)
        return FullFreeViewHolder(binding)
    }

    /**
     * Declared inner so that clicks and bind read the binder's current callback and map, not a
     * copy taken when the holder was created.
     */
    inner class FullFreeViewHolder(private var binding: OrderFullFreeTypeViewBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Each listener looks up callback at click time, so a callback set after the holders
            // exist still receives clicks.
            binding.typeLine.setOnClickListener {
                callback?.onTypeLineClick()
            }
            binding.ruleLine.setOnClickListener {
                callback?.onRuleLineClick()
            }
            binding.ruleCell.addButton.setOnClickListener {
                callback?.onRuleCellClick()
            }
            binding.ruleCell.addButton.isEnabled = true
        }

        fun bind(item: OrderFullFreeRuleTO) {
            binding.apply {
                rule = item
                ruleCell.setRule(item.orderFullFreeElementRuleTO)
                ruleCell.setDishExtensions(dishExtensionInfoMap)
            }
        }
    }

    /**
     * Returns this so the call can be chained onto the binder where it is registered.
     */
    fun setCallback(callback: FullFreeCallback): FullFreeRuleBinder {
        this.callback = callback
        return this;
    }

    fun setDishExtensionInfoMap(dishExtensionInfoMap: HashMap<Long, DishExtensionInfoTO>) {
        this.dishExtensionInfoMap = dishExtensionInfoMap;
    }

    interface FullFreeCallback {
        fun onRuleLineClick()
        fun onTypeLineClick()
        fun onRuleCellClick()
    }
}
