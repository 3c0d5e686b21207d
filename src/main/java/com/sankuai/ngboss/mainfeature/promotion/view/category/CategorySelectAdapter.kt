/*
 * Backs an expandable list of selectable categories, where each group may hold a list of child
 * categories. Selection state lives on the category objects themselves. A group row's checkbox and
 * select-all text change that state, then call the select callback and redraw. The select-all and
 * checkbox switches are read each time a group row is drawn. Child rows only mirror each child's
 * isSelected flag.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.category

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.sankuai.ng.commonutils.CollectionUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.CategorySelectItemBinding
import com.sankuai.ngboss.databinding.SubCategorySelectItemBinding

class CategorySelectAdapter<T : SelectableCategory> : BaseExpandableListAdapter() {
    private var showSelectAll: Boolean = false
    private var checkboxEnabled: Boolean = false
    private var categories: List<SelectableCategory> = listOf()
    /**
     * Receives the group position after a group row changes selection, before the list redraws.
     */
    private var onSelectListener: ((groupPosition: Int) -> Unit)? = null

    fun setOnSelectListener(listener: ((groupPosition: Int) -> Unit)?) {
        onSelectListener = listener
    }

    fun setCategories(list: List<SelectableCategory>) {
        categories = list
        notifyDataSetChanged()
    }

    fun getCategories(): List<SelectableCategory> {
        return categories
    }

    /**
     * 设置是否显示全选/取消按钮
     */
    fun setShowSelectAll(show: Boolean) {
        // This value is only stored and no refresh is triggered, so the change shows when group
        // rows are next drawn.
        showSelectAll = show
    }

    /**
     * 设置勾选框是否可用
     * false则只要存在子路径，则不显示勾选框
     * @param enabled true-可用, false-不可用
     */
    fun setCheckboxEnabled(enabled: Boolean) {
        checkboxEnabled = enabled
    }

    /**
     * Sets every group and every child to the same state in one pass, unlike the per-group action
     * text, then redraws once.
     */
    fun selectAll(selected: Boolean) {
        categories.forEach {
            it.isSelected = selected
            it.children?.forEach { child ->
                child.isSelected = selected
            }
        }
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return categories.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return categories[groupPosition].children?.size ?: 0
    }

    fun getTotalChildCount(): Int {
        // A null children list counts as zero, so groups with 3, null and 2 children give 5.
        return categories.fold(0) { acc: Int, e -> acc + (e.children?.size ?: 0) }
    }

    /**
     * Counts only groups that have at least one child, so the 3, null, 2 example gives 2.
     */
    fun getNonEmptyGroupCount(): Int {
        var count = 0
        categories.forEach {
            if (!CollectionUtils.isEmpty(it.children)) {
                count += 1
            }
        }
        return count
    }

    override fun getGroup(groupPosition: Int): Any {
        return categories[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // A group with null children yields a new empty Object here. The list does not ask for
        // such a child, because getChildrenCount reports 0 for that group.
        return categories[groupPosition].children?.get(childPosition) ?: Object()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return categories[groupPosition].id
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return categories[groupPosition].children?.get(childPosition)?.id ?: -1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: GroupViewHolder
        // Reuses a recycled row when one is given, taking its holder from the view tag set at
        // inflation. Every listener and visibility below is reassigned on each call so no state
        // carries over from the group the row showed before.
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.ng_dish_category_select_item,
                parent,
                false
            )
            holder = GroupViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as GroupViewHolder
        }

        val category = getGroup(groupPosition) as SelectableCategory
        val hasChild = !category.children.isNullOrEmpty()
        val showTip = category.showTip

        holder.binding.let { binding ->
            binding.nameView.text = category.name
            binding.tipView.visibility = if (showTip) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.arrowIcon.visibility = if (hasChild) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.arrowIcon.setImageResource(if (isExpanded) R.drawable.ng_arrow_down else R.drawable.ng_arrow_right)
            // The select-all text appears only for groups that have children, and only when
            // showSelectAll is on. It reads the cancel label while the group is selected.
            if (hasChild && showSelectAll) {
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.text =
                    if (category.isSelected) cancelSelectLabel else selectLabel
            } else {
                binding.actionText.visibility = View.GONE
            }
            // Flips the group and all of its children to the opposite of the group's current flag.
            // For example, a selected group with two children becomes three unselected items,
            // whatever state the children had before.
            binding.actionText.setOnClickListener {
                val selectAll = category.isSelected
                category.children?.forEach {
                    it.isSelected = !selectAll
                }
                category.isSelected = !selectAll
                onSelectListener?.invoke(groupPosition)
                notifyDataSetChanged()
            }

            binding.checkBox.visibility = if (checkboxEnabled || !hasChild) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.checkBox.isChecked = category.isSelected
            // Toggles only the group flag and leaves the children's state as it is, unlike the
            // action text above.
            binding.checkBox.setOnClickListener {
                category.isSelected = !category.isSelected
                onSelectListener?.invoke(groupPosition)
                notifyDataSetChanged()
            }

            // When a group with children is expanded, its divider is hidden and the last child row
            // draws its divider instead.
            binding.divider.visibility = if (isExpanded && hasChild) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: ChildViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.ng_dish_sub_category_select_item,
                parent,
                false
            )
            holder = ChildViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ChildViewHolder
        }

        // The child row sets no click listener here, so its checkbox only reflects the isSelected
        // value stored on the child.
        val category = getChild(groupPosition, childPosition) as SelectableCategory
        holder.binding.let { binding ->
            binding.nameView.text = category.name
            val showTip = category.showTip
            binding.tipView.visibility = if (showTip) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.divider.visibility = if (isLastChild) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.checkBox.isChecked = category.isSelected
        }


        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    companion object {
        /**
         * The label strings are resolved once, when the class is first used, and are shared by all
         * instances.
         */
        private val selectLabel = ResourceUtils.getString(R.string.ng_dish_group_select)
        private val cancelSelectLabel = ResourceUtils.getString(R.string.ng_dish_group_cancel_select)
    }

    /**
     * Extends RecyclerView.ViewHolder only to carry the binding in the view tag; the expandable
     * list does not use it as a RecyclerView holder.
     */
    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CategorySelectItemBinding.bind(itemView)
    }

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = SubCategorySelectItemBinding.bind(itemView)
    }
}
