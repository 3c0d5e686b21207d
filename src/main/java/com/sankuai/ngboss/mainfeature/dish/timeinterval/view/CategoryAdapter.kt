/*
 * Binds a CategoryItem into a CategoryItemBinding for a multitype RecyclerView list. Each item
 * shows up to eight labelled rows, and three icon clicks go to an optional listener.
 * onCreateViewHolder inflates the layout unattached to the parent. onBindViewHolder calls the
 * holder's bind, then flushes the data binding. A row is hidden when its value is empty.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.CharSequenceUtils
import com.sankuai.ngboss.databinding.CategoryItemBinding
import com.sankuai.ngboss.databinding.CategoryRowBinding
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryItem
import me.drakeet.multitype.ItemViewBinder

class CategoryAdapter : ItemViewBinder<CategoryItem, CategoryAdapter.CategoryViewHolder>() {


    /**
     * Optional receiver for the three icon actions. It is read when a click happens, so it may be
     * set after binding, and while it is null, clicks do nothing.
     */
    var listener: CategoryActionListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, item: CategoryItem) {
        holder.bind(item)
        // Runs any pending data-binding expressions in the layout now rather than on the next
        // frame, so the view is complete before it is laid out.
        holder.binding.executePendingBindings()
    }

    /**
     * Inner, so that the click lambdas in bind can reach the adapter's listener.
     */
    inner class CategoryViewHolder(
        val binding: CategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the eight rows in a fixed order from the matching item fields. For example, an
         * item whose only non-empty field is dateRange shows just one row.
         */
        fun bind(item: CategoryItem) {
            bindRow(
                "基础分类",
                item.baseCategory,
                binding.baseCategory
            )

            bindRow(
                "展示分类A",
                item.categoryA,
                binding.categoryA
            )

            bindRow(
                "展示分类B",
                item.categoryB,
                binding.categoryB
            )

            bindRow(
                "日期范围",
                item.dateRange,
                binding.dateRange
            )

            bindRow(
                "星期范围",
                item.weekRange,
                binding.weekRange
            )

            bindRow(
                "销售时段",
                item.saleTime,
                binding.saleTime
            )

            bindRow(
                "不可用时期",
                item.excludePeriods,
                binding.excludePeriods
            )

            bindRow(
                "特殊可用时期",
                item.forcePeriods,
                binding.forcePeriods
            )

            // 图标点击
            binding.firstIcon.setOnClickListener { listener?.onRemoveClick(item) }
            // Each lambda captures this call's item, so a recycled holder reports the item it was
            // most recently bound to.
            binding.secondIcon.setOnClickListener { listener?.onConflictClick(item) }
            binding.thirdIcon.setOnClickListener { listener?.onTimeClick(item) }
        }

        /**
         * When CharSequenceUtils.isEmpty(value) is true, the row container becomes GONE and takes
         * no space. Label and value text are written only in the visible branch.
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
