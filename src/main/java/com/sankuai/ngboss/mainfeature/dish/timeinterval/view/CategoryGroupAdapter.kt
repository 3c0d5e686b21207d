/*
 * Renders a CategoryItem as a group card with a title and five labelled time rows, hiding each
 * empty row the same way CategoryAdapter does. onBindViewHolder fills the
 * MenuCategoryEditItemBinding through the holder, then flushes pending bindings. Unlike
 * CategoryAdapter, it has no listener and sets no click handlers.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.CharSequenceUtils
import com.sankuai.ngboss.databinding.CategoryRowBinding
import com.sankuai.ngboss.databinding.MenuCategoryEditItemBinding
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryItem
import me.drakeet.multitype.ItemViewBinder

class CategoryGroupAdapter : ItemViewBinder<CategoryItem, CategoryGroupAdapter.CategoryGroupViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CategoryGroupViewHolder {
        val binding = MenuCategoryEditItemBinding.inflate(inflater, parent, false)
        return CategoryGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryGroupViewHolder, group: CategoryItem) {
        holder.bind(group)
        holder.binding.executePendingBindings()
    }

    inner class CategoryGroupViewHolder(val binding: MenuCategoryEditItemBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: CategoryItem) {

            binding.titleText.text = item.title
            // Each !! asserts that the included row binding exists and throws if it is null. Slots
            // are not in field order: weekRange goes to fifthItem and saleTime to fourthItem, so
            // the on-screen order follows the layout's slots.
            bindRow(
                "日期范围",
                item.dateRange,
                binding.firstItem!!
            )

            bindRow(
                "星期范围",
                item.weekRange,
                binding.fifthItem!!
            )

            bindRow(
                "销售时段",
                item.saleTime,
                binding.fourthItem!!
            )

            bindRow(
                "不可用时期",
                item.excludePeriods,
                binding.secondItem!!
            )

            bindRow(
                "特殊可用时期",
                item.forcePeriods,
                binding.thirdItem!!
            )
        }

        /**
         * Same visibility rule as CategoryAdapter.bindRow, so any change to it has to be made in
         * both adapters.
         */
        fun bindRow(label: String?, value: String?, view: CategoryRowBinding) {
            if (CharSequenceUtils.isEmpty(value)) {
                view.container.visibility = View.GONE
            } else {
                view.container.visibility = View.VISIBLE
                view.label.text = label
                view.value.text = value
            }
        }
    }
}
