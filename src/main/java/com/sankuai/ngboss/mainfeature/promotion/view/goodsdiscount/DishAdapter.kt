/*
 * Keeps its own copy of the dish rows. setDishes replaces them all at once. A delete click removes
 * one row locally, animates it out and reports the removed dish id to the one registered listener.
 * getDishes returns the internal list itself, so it reflects deletions.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.DishDiscountItemBindingBase
import com.sankuai.ngboss.mainfeature.promotion.model.DiscountDishItem

/**
 * 一条菜品折扣规则里的菜品列表；点删除移除该行并通知监听者
 */
class DishAdapter : RecyclerView.Adapter<DishAdapter.DishViewHolder>() {

    private val dishes = mutableListOf<DiscountDishItem>()
    private var onDishRemoveListener: OnDishRemoveListener? = null

    fun setDishes(data: List<DiscountDishItem>) {
        dishes.clear()
        dishes.addAll(data)
        notifyDataSetChanged()
    }

    fun getDishes(): List<DiscountDishItem> = dishes

    fun setOnDishRemoveListener(listener: OnDishRemoveListener) {
        onDishRemoveListener = listener
    }

    override fun getItemCount(): Int = dishes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder {
        return DishViewHolder(DishDiscountItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DishViewHolder, position: Int) {
        val item = dishes[position]
        holder.binding.setDishItem(item)
        holder.binding.executePendingBindings()
        holder.binding.deleteView.setOnClickListener {
            // Looks the item up again at click time rather than using the bound position, which
            // goes stale once earlier rows are removed. -1 means the row is already gone, for
            // example after a second tap.
            val index = dishes.indexOf(item)
            if (index == -1) return@setOnClickListener
            dishes.removeAt(index)
            notifyItemRemoved(index)
            onDishRemoveListener?.onRemove(item.dish.id)
        }
    }

    class DishViewHolder(val binding: DishDiscountItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    interface OnDishRemoveListener {
        fun onRemove(dishId: Long)
    }
}
