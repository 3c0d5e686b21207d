/*
 * Feeds an expandable list in which each group is an income or expense category and each child row
 * is one of its rules. Callers push data through setCategories, and the base adapter asks for
 * counts and binds rows by group and child position. The first child row of every group also
 * carries the add and delete actions. Tapping either one first stores the group position in the
 * view model's selected position, then calls the listener the caller registered.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.CategoryChildItemBinding
import com.sankuai.ngboss.databinding.CategoryGroupItemBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseCategoryTO
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseSubCategoryTO
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountBookCategoryManageViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.ui.recyclerview.ExpandableAdapter

class CategoryAdapter(private val viewModel: AccountBookCategoryManageViewModel) : ExpandableAdapter<CategoryAdapter.GroupViewHolder, CategoryAdapter.ChildViewHolder>() {
    /**
     * Called by the add action on a group's first child row; it is set through
     * setOnAddSubCategoryListener.
     */
    private var onEditListener: ((IncomeExpenseCategoryTO) -> Unit)? = null
    private var onDeleteListener:((IncomeExpenseCategoryTO) -> Unit)? = null
    /**
     * The adapter's own list, so replacing the caller's list later does not change what is shown
     * until setCategories runs again.
     */
    private val categories = ArrayList<IncomeExpenseCategoryTO>()
    private val hasPermission = PermissionManager.getInstance().hasPermission(10132)

    fun setOnAddSubCategoryListener(listener: ((IncomeExpenseCategoryTO) -> Unit)?){
        this.onEditListener = listener
    }

    fun setOnDeleteListener(listener: ((IncomeExpenseCategoryTO) -> Unit)?){
        this.onDeleteListener = listener
    }

    /**
     * 设置分类数据
     */
    fun setCategories(categories: List<IncomeExpenseCategoryTO>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    override fun createGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = CategoryGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Never returns less than 1, so a group without rules still gets one child row to hold the
        // operations. For example, 3 rules give 3 rows, and null or empty rules give 1.
        return if (categories.size > groupPosition) (categories[groupPosition]?.rules?.size ?: 0).coerceAtLeast(1) else 1
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Int = childPosition

    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding = CategoryChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun bindGroupViewHolder(holder: GroupViewHolder, groupPosition: Int, isExpand: Boolean) {
        holder.binding.tvName.text = categories[groupPosition].name
        holder.binding.ivExpand.isActivated = isExpand
        if (categories[groupPosition].dealing == 0){
            holder.binding.tvDealing.visibility = View.GONE
        } else {
            holder.binding.tvDealing.visibility = View.VISIBLE

        }
        // The default menu icon shows while the image loads and also when loading fails.
        Glide.with(holder.itemView.context).load(categories[groupPosition].imgUrl)
                .placeholder(R.drawable.ng_default_menu_icon)
                .error(R.drawable.ng_default_menu_icon)
                .into(holder.binding.ivIcon)

    }

    override fun getGroupId(groupPosition: Int): Int = groupPosition

    override fun bindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int) {
        val category = this.categories[groupPosition]
        // Only the first child of a group carries the operation bar; other rows hide it explicitly
        // because holders are reused.
        if (childPosition == 0) {
            holder.binding.layoutOperation.visibility = View.VISIBLE
            // Delete shows only when the group has more than one child row, so a category with 0
            // or 1 rule offers no delete here.
            if (getChildCount(groupPosition) <= 1){
                holder.binding.tvDelete.visibility = View.GONE
            } else {
                holder.binding.tvDelete.visibility = View.VISIBLE
            }
            // Only the text colour depends on canAdd; the click handler below is set either way.
            if (category.canAdd)
                holder.binding.tvAdd.setTextColor(ResourceUtils.getColor(R.color.NGLinkColor))
            else
                holder.binding.tvAdd.setTextColor(ResourceUtils.getColor(R.color.NGDisableTextColor))
            holder.binding.tvAdd.setOnClickListener { v -> handleEditClick(groupPosition, category, v) }
            holder.binding.tvDelete.setOnClickListener { v -> handleDeleteClick(groupPosition, category, v) }
        } else {
            holder.binding.layoutOperation.visibility = View.GONE
        }
        // For a group without rules, the single placeholder row hides the rule area. Otherwise
        // childPosition is below the rule count, so the index below is in range.
        if (hasChildren(groupPosition)) {
            holder.binding.layoutRule.visibility = View.VISIBLE
            var rule: IncomeExpenseSubCategoryTO? = null
            category.rules?.let {
                rule = it[childPosition]
            }

            rule?.let {
                // Order matters: distributed rules are greyed even if they can be operated, and
                // other rules use the subtitle colour only when canOperate is true.
                when {
                    it.distribute == true -> holder.binding.tvRuleName.setTextColor(ResourceUtils.getColor(R.color.NGDisableTextColor))
                    it.canOperate -> holder.binding.tvRuleName.setTextColor(ResourceUtils.getColor(R.color.NGSubTitleColor))
                    else -> holder.binding.tvRuleName.setTextColor(ResourceUtils.getColor(R.color.NGDisableTextColor))
                }
                holder.binding.tvRuleName.text = it.name
            }
        } else {
            holder.binding.layoutRule.visibility = View.GONE
        }
    }

    /**
     * 处理编辑事件
     */
    private fun handleEditClick(groupPosition: Int, category: IncomeExpenseCategoryTO, v: View) {
        // The position is stored before the callback, so the listener or observers of the view
        // model can read which group was acted on.
        viewModel.getSelectedPosition().setValue(groupPosition)
        onEditListener?.invoke(category)
    }

    /**
     * 处理删除事件
     */
    private fun handleDeleteClick(groupPosition: Int, category: IncomeExpenseCategoryTO, v: View) {
        viewModel.getSelectedPosition().setValue(groupPosition)
        onDeleteListener?.invoke(category)
    }

    override fun getGroupCount(): Int = categories.size
    
    
    private fun hasChildren(groupPosition: Int): Boolean {
        return if (categories.size > groupPosition) categories[groupPosition].rules?.isNotEmpty() ?: false else true
    }

    inner class GroupViewHolder(var binding: CategoryGroupItemBinding) : ExpandableAdapter<GroupViewHolder, ChildViewHolder>.BaseGroupViewHolder(binding.root)

    inner class ChildViewHolder(var binding: CategoryChildItemBinding) : ExpandableAdapter<GroupViewHolder, ChildViewHolder>.BaseChildViewHolder(binding.root) {

        init {
            // 整行不响应点击，仅规则区域响应
            itemView.setOnClickListener(null)
            // Taps on the rule area are passed to the base holder's onClick, while the add and
            // delete texts keep the listeners set during binding.
            binding.layoutRule.setOnClickListener { super@ChildViewHolder.onClick(it) }
        }
    }
}
