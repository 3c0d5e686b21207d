/*
 * Binds the add-rule row of a MultiTypeAdapter list. The AddRuleItem text fills a
 * PromotionRuleBaseBinding layout, and a tap anywhere on the row hands that item to the listener
 * set through setOnAddClickListener.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionRuleBaseBinding
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem
import me.drakeet.multitype.ItemViewBinder

/**
 * 规则列表末尾的“+ 添加下一个规则”行，点击通知添加
 */
class AddRuleBinder : ItemViewBinder<AddRuleItem, AddRuleBinder.ViewHolder>() {

    /**
     * Stays null until a listener is set, and taps made before then do nothing.
     */
    private var onAddClickListener: ((AddRuleItem) -> Unit)? = null

    /**
     * Returns this, so the binder can be configured and registered in one chained expression.
     */
    fun setOnAddClickListener(listener: (AddRuleItem) -> Unit): AddRuleBinder {
        onAddClickListener = listener
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(PromotionRuleBaseBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AddRuleItem) {
        holder.binding.setRule(item)
        holder.binding.executePendingBindings()
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives later taps.
        holder.binding.root.setOnClickListener { onAddClickListener?.invoke(item) }
    }

    class ViewHolder(val binding: PromotionRuleBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
