/*
 * Lists the tiers of a ladder full-reduce rule, one editable row per OrderFullReduceElementRuleTO.
 * The list given to setItems is kept, not copied, so adding or deleting rows here changes the
 * caller's list directly. Each change redraws every row with notifyDataSetChanged. At least one
 * tier is always kept.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.FullReduceRuleItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO

/**
 * 阶梯满减的阶梯列表：每行一个“满 X 减 Y”，多于一条时可删除
 */
class OrderFullReduceElementAdapter : RecyclerView.Adapter<OrderFullReduceElementAdapter.ElementViewHolder>() {

    /**
     * Empty until setItems is called, so the list shows no rows before then.
     */
    private var items: MutableList<OrderFullReduceElementRuleTO> = mutableListOf()

    /** The list is shared with the rule, so edits in the rows change the rule's tiers. */
    fun setItems(list: MutableList<OrderFullReduceElementRuleTO>) {
        items = list
    }

    fun getItems(): MutableList<OrderFullReduceElementRuleTO> = items

    /** Appends an empty tier. */
    fun addNewItem() {
        items.add(OrderFullReduceElementRuleTO())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        return ElementViewHolder(FullReduceRuleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        val element = items[position]
        holder.binding.setRule(element)
        // These rows are ladder tiers, so the repeating 每满 wording is always turned off.
        holder.binding.setRepeatable(false)
        // Delete is offered only while two or more tiers exist, so the last tier cannot be
        // removed.
        holder.binding.deleteButton.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        holder.binding.deleteButton.setOnClickListener {
            // Looks the tier up at click time instead of using the bound position, because earlier
            // deletions shift positions. indexOf compares with equals, so among equal tiers the
            // first one is removed.
            val index = items.indexOf(element)
            // Ignores a tier that is no longer in the list, and a stale button that would remove
            // the only remaining tier.
            if (index == -1 || items.size <= 1) return@setOnClickListener
            items.removeAt(index)
            notifyDataSetChanged()
        }
        holder.binding.executePendingBindings()
    }

    class ElementViewHolder(val binding: FullReduceRuleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
