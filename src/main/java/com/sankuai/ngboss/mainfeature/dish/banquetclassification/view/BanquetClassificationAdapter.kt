/*
 * Shows banquet classifications as a two-level expandable list, where top-level entries are groups
 * and the entries in each one's subCategoryTo are its children. Both levels use the same item
 * layout, so the child binding overrides the group styling. setCategories fills the backing list.
 * The ExpandableRecyclerAdapter base then uses getGroupCount and getChildCount for sizes and calls
 * the two bind methods, which index into that list. A click on either level goes to
 * itemClickListener, which is read when the click happens, not when the row is bound.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetclassification.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DishBanquetClassificationItemBinding
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO
import com.sankuai.ngboss.ui.recyclerview.ExpandableRecyclerAdapter

class BanquetClassificationAdapter : ExpandableRecyclerAdapter<BanquetClassificationAdapter.GroupViewHolder, BanquetClassificationAdapter.ChildViewHolder>() {

    /**
     * Owned copy of the caller's list, so later changes to that list are not shown until
     * setCategories is called again.
     */
    private val categories = ArrayList<BanquetClassificationTO>()

    /**
     * While null, row clicks do nothing.
     */
    var itemClickListener: ((BanquetClassificationTO) -> Unit)? = null

    /**
     * Replaces the whole list and redraws everything; an empty list leaves no rows.
     */
    fun setCategories(categories: List<BanquetClassificationTO>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    /**
     * 创建一级类型holder
     */
    override fun createGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = DishBanquetClassificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    /**
     * 创建二级类型holder
     */
    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding = DishBanquetClassificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    inner class GroupViewHolder(private val groupBinding: DishBanquetClassificationItemBinding) :
        GroupHolder(groupBinding.root) {

        /**
         * A group without children hides the expand checkbox and takes clicks on the whole row. A
         * group with children takes clicks only on the checkbox container and stops the row from
         * taking them. Each branch switches off the other view's clickability because a recycled
         * holder may still carry the listener from its previous binding.
         */
        fun bindGroup(item: BanquetClassificationTO, expanded: Boolean) {
            // The checkbox mirrors the expanded state the base adapter passes in.
            groupBinding.chbxLevel.isChecked = expanded
            groupBinding.item = item
            if (item.subCategoryTo.isNullOrEmpty()) {
                groupBinding.chbxLevel.visibility = View.GONE
                groupBinding.llParentItem.setOnClickListener { itemClickListener?.invoke(item) }
                groupBinding.chbxLevelContainer.isClickable = false
            } else {
                groupBinding.chbxLevel.visibility = View.VISIBLE
                groupBinding.chbxLevelContainer.setOnClickListener { itemClickListener?.invoke(item) }
                groupBinding.llParentItem.isClickable = false
            }
            // The enabled() result picks between the two tag backgrounds.
            groupBinding.tvStatus.background = ResourceUtils.getDrawable(if (item.enabled()) R.drawable.ng_enable_tag_bg else R.drawable.ng_dish_sale_tag_bg)
            // Applies the new item right away, so the reused row is correct before it is drawn.
            groupBinding.executePendingBindings()
        }
    }

    inner class ChildViewHolder(private val childBinding: DishBanquetClassificationItemBinding) :
        ChildHolder(childBinding.root) {

        /**
         * Child rows always take clicks on the whole row, hide the checkbox, use the default
         * typeface and are indented 50dp. These are set on every bind because the layout is shared
         * with group rows.
         */
        fun bindChild(item: BanquetClassificationTO) {
            childBinding.llParentItem.setOnClickListener { itemClickListener?.invoke(item) }
            childBinding.item = item
            childBinding.chbxLevel.visibility = View.GONE
            childBinding.tvLabel.typeface = Typeface.DEFAULT
            childBinding.itemContent.setPadding(DensityUtils.dp2px(50f), 0, 0, 0)
            childBinding.tvStatus.background = ResourceUtils.getDrawable(if (item.enabled()) R.drawable.ng_enable_tag_bg else R.drawable.ng_dish_sale_tag_bg)
            childBinding.executePendingBindings()
        }
    }

    /**
     * 返回一级类型数目
     */
    override fun getGroupCount(): Int {
        return categories.size
    }

    /**
     * 返回二级类型数目
     */
    override fun getChildCount(groupPosition: Int): Int {
        // A null sub-list counts as zero children.
        return categories[groupPosition].subCategoryTo?.size ?: 0
    }

    /**
     * Ids are plain positions, so children in different groups share ids.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Int {
        return childPosition
    }

    /**
     * 一级类型holder操作
     */
    override fun onBindGroupViewHolder(
        holder: GroupViewHolder,
        groupPosition: Int,
        isExpand: Boolean
    ) {
        holder.bindGroup(categories[groupPosition], isExpand)
    }

    override fun getGroupId(groupPosition: Int): Int {
        return groupPosition
    }

    /**
     * 二级类型holder操作
     */
    override fun onBindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        // If the sub-list is null, binding is skipped; getChildCount reports zero children in that
        // case.
        val child = categories[groupPosition].subCategoryTo?.get(childPosition) ?: return
        holder.bindChild(child)
    }
}
