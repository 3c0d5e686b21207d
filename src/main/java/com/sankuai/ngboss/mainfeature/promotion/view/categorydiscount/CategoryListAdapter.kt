/*
 * Adapter for an expandable list of first-level discount categories, each optionally holding
 * second-level categories in subCategoryDto, all kept in categoryItems. updateCategoryItems
 * replaces that list; the list widget then asks for group and child rows, which are bound through
 * view holders stored in each row's tag. Tapping a rate opens CategoryDiscountDialog, and
 * confirming writes the chosen rate into the matching item and the row's text. Deleting a row goes
 * through removeCategory, which edits categoryItems, refreshes the list and passes the result back
 * to the fragment.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import com.sankuai.ng.common.utils.ResourceUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.PromotionCategoryFirstItemBinding
import com.sankuai.ngboss.databinding.PromotionCategorySecondItemBinding
import com.sankuai.ngboss.ui.utils.ClickUtils

/**
 * 品类折扣面板一、二级品类列表页适配器
 */
class CategoryListAdapter() : BaseExpandableListAdapter() {

    /**
     * Backing data: each element is one group; its subCategoryDto, when non-empty, gives that
     * group's children in order.
     */
    val categoryItems = ArrayList<CategoryDiscountItemVO>()

    /**
     * Needed by the dialogs (context), the keyboard hiding (activity) and removeCategory, so the
     * no-argument constructor leaves it unset until assigned; any click before then throws.
     */
    lateinit var fragment: CategoryDiscountFragment

    constructor(fragment: CategoryDiscountFragment) : this() {
        this.fragment = fragment
    }

    /**
     * 外部接口：更新品类折扣列表
     */
    fun updateCategoryItems(list: ArrayList<CategoryDiscountItemVO>?) {
        // A null list is ignored and the current items stay, while an empty list clears every row.
        list ?: return
        categoryItems.clear()
        categoryItems.addAll(list)
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Only reached for groups whose child count is above zero, since getChildrenCount reports
        // 0 when subCategoryDto is null or empty, so the !! holds.
        return categoryItems[groupPosition].subCategoryDto!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The category id is also the row id, though hasStableIds returns false.
        return categoryItems[groupPosition].subCategoryDto!![childPosition].categoryId
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val viewHolder: ChildViewHolder
        val view: View
        // A new row is inflated only when the widget has none to recycle; the holder is stored in
        // the tag so a recycled row skips re-binding its layout.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(
                AppResources.LayoutIds.ng_promotion_category_second_item,
                parent,
                false
            )
            viewHolder = ChildViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ChildViewHolder
        }

        // vo and the listeners below are re-captured on every bind, so a recycled row always acts
        // on the item now shown in it.
        val vo: CategoryDiscountItemVO? = categoryItems[groupPosition].subCategoryDto?.get(childPosition)
        viewHolder.binding.itemName.text = vo?.categoryName

        // 二级品类设置折扣
        if (StringUtils.isEmpty(vo?.discountRate)) {
            viewHolder.binding.itemRate.text =
                ResourceUtils.getString2(AppResources.StringRes.ng_promotion_category_discount_default_rate)
            viewHolder.binding.itemRate.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.NGDisableTextColor))
        } else {
            viewHolder.binding.itemRate.text = vo?.discountRate
            viewHolder.binding.itemRate.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.NGTitleColor))
        }

        viewHolder.binding.itemRate.setOnClickListener {
            CategoryDiscountDialog.Builder()
                .setTitle(ResourceUtils.getString2(AppResources.StringRes.ng_promotion_category_discount_full))
                .setMessage(
                    ResourceUtils.getFormattedString(
                        AppResources.StringRes.ng_promotion_category_discount_all_sub_category,
                        vo!!.categoryName
                    )
                )
                .setConfirmText(ResourceUtils.getString2(AppResources.StringRes.ng_confirm_text))
                .setCancelText(ResourceUtils.getString2(AppResources.StringRes.ng_cancel_text))
                .setCancelListener {
                    it.dismiss()
                }
                .setConfirmListener(
                    object : CategoryDiscountDialog.ConfirmListener {
                        override fun onConfirm(discountRate: String, dialog: Dialog) {
                            viewHolder.binding.itemRate.text = discountRate
                            viewHolder.binding.itemRate.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.NGTitleColor))
                            // The rate is stored back into the data so it survives rebinding; only
                            // this child changes, so no full refresh is needed.
                            categoryItems[groupPosition].subCategoryDto!![childPosition].discountRate =
                                discountRate
                            dialog.dismiss()
                            // Requires the fragment to still be attached, since activity is forced
                            // non-null.
                            KeyboardUtils.hideSoftInput(fragment.activity!!)
                        }
                    }
                )
                .create(fragment.context!!)
                .show()
        }
        viewHolder.binding.garbageIcon.setOnClickListener {
            // The removal runs only when ClickUtils does not report the tap as a fast click.
            if (!ClickUtils.isFastClick()) {
                // Passed as a child, so removeCategory searches the children of every group for
                // this id.
                removeCategory(vo!!, false)
            }
        }
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Null and empty child lists both count as zero, so such groups show no expander children.
        if (CollectionUtils.isEmpty(categoryItems[groupPosition].subCategoryDto)) {
            return 0
        }
        return categoryItems[groupPosition].subCategoryDto!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return categoryItems[groupPosition]
    }

    override fun getGroupCount(): Int {
        return categoryItems.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return categoryItems[groupPosition].categoryId
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val viewHolder: GroupViewHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(
                AppResources.LayoutIds.ng_promotion_category_first_item,
                parent,
                false
            )
            viewHolder = GroupViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as GroupViewHolder
        }
        val vo = categoryItems[groupPosition]
        // 一级品类没有二级品类
        if (CollectionUtils.isEmpty(vo.subCategoryDto)) {
            viewHolder.binding.ngPromotionCategoryIcon.visibility = View.GONE
            viewHolder.binding.setRate.visibility = View.GONE
            viewHolder.binding.rateContainer.visibility = View.VISIBLE

            // 设置折扣Rate
            if (StringUtils.isEmpty(vo.discountRate)) {
                viewHolder.binding.itemRate.text =
                    ResourceUtils.getString2(AppResources.StringRes.ng_promotion_category_discount_default_rate)
                viewHolder.binding.itemRate.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.NGDisableTextColor))
            } else {
                viewHolder.binding.itemRate.text = vo.discountRate
                viewHolder.binding.itemRate.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.NGTitleColor))
            }

            viewHolder.binding.itemName.text = vo.categoryName
            viewHolder.binding.rateContainer.setOnClickListener {
                CategoryDiscountDialog.Builder()
                    .setTitle(ResourceUtils.getString2(AppResources.StringRes.ng_promotion_category_discount_full))
                    .setMessage(
                        ResourceUtils.getFormattedString(
                            AppResources.StringRes.ng_promotion_category_discount_all_sub_category,
                            vo.categoryName
                        )
                    )
                    .setConfirmText(ResourceUtils.getString2(AppResources.StringRes.ng_confirm_text))
                    .setCancelText(ResourceUtils.getString2(AppResources.StringRes.ng_cancel_text))
                    .setCancelListener {
                        it.dismiss()
                    }
                    .setConfirmListener(
                        object : CategoryDiscountDialog.ConfirmListener {
                            override fun onConfirm(discountRate: String, dialog: Dialog) {
                                viewHolder.binding.itemRate.text = discountRate
                                viewHolder.binding.itemRate.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.NGTitleColor))
                                // The rate is stored on the group itself, because it has no
                                // children to hold one.
                                categoryItems[groupPosition].discountRate = discountRate
                                dialog.dismiss()
                                KeyboardUtils.hideSoftInput(fragment.activity!!)
                            }
                        }
                    )
                    .create(fragment.context!!)
                    .show()
            }
            viewHolder.binding.garbageIcon.setOnClickListener {
                if (!ClickUtils.isFastClick()) {
                    // Passed as a parent, so only top-level items with this id are removed.
                    removeCategory(vo, true)
                }
            }
        } else {
            viewHolder.binding.ngPromotionCategoryIcon.visibility = View.VISIBLE
            viewHolder.binding.setRate.visibility = View.VISIBLE
            viewHolder.binding.rateContainer.visibility = View.GONE

            viewHolder.binding.itemName.text = vo.categoryName
            // On a group with children, the rate set here is copied to every child rather than
            // kept on the group.
            viewHolder.binding.setRate.setOnClickListener {
                CategoryDiscountDialog.Builder()
                    .setTitle(ResourceUtils.getString2(AppResources.StringRes.ng_promotion_category_discount_full))
                    .setMessage(
                        ResourceUtils.getFormattedString(
                            AppResources.StringRes.ng_promotion_category_discount_all_sub_category,
                            vo.categoryName
                        )
                    )
                    .setConfirmText(ResourceUtils.getString2(AppResources.StringRes.ng_confirm_text))
                    .setCancelText(ResourceUtils.getString2(AppResources.StringRes.ng_cancel_text))
                    .setCancelListener {
                        it.dismiss()
                    }
                    .setConfirmListener(
                        object : CategoryDiscountDialog.ConfirmListener {
                            override fun onConfirm(discountRate: String, dialog: Dialog) {
                                // Every child of this group gets the same rate; for example a
                                // group with three children leaves all three holding the confirmed
                                // value.
                                val subCategoryDto = categoryItems[groupPosition].subCategoryDto!!
                                for (vo in subCategoryDto) {
                                    vo.discountRate = discountRate
                                }
                                // A full refresh is needed because child rows are not held here
                                // and must be rebound to show their new rates.
                                notifyDataSetChanged()
                                dialog.dismiss()
                                KeyboardUtils.hideSoftInput(fragment.activity!!)
                            }
                        }
                    )
                    .create(fragment.context!!)
                    .show()
            }
            // The arrow follows the expanded state the widget passes in on each bind.
            updateArrowIcon(viewHolder.binding.ngPromotionCategoryIcon, isExpanded)
            viewHolder.binding.garbageIcon.setOnClickListener {
                if (!ClickUtils.isFastClick()) {
                    // Even on a group row this goes through the child path, which also matches
                    // top-level items by id, so the group is removed as well.
                    removeCategory(vo, false)
                }
            }
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun updateArrowIcon(icon: ImageView, isExpand: Boolean) {
        if (isExpand) {
            icon.setImageResource(AppResources.DrawableRes.ng_link_arrow_up)
        } else {
            icon.setImageResource(AppResources.DrawableRes.ng_link_arrow_down)
        }
    }

    /**
     * Removes every item whose id matches, then refreshes and reports the remaining list to the
     * fragment via setCategoryDiscounts.
     */
    fun removeCategory(category: CategoryDiscountItemVO, isParent: Boolean) {
        if (isParent) {
            val iterator = categoryItems.iterator()
            while (iterator.hasNext()) {
                val vo = iterator.next()
                // Matching is by categoryId only, so every top-level item with that id goes, not
                // just the tapped one.
                if (category.categoryId == vo.categoryId) {
                    iterator.remove()
                }
            }
        } else {
            val iterator = categoryItems.iterator()
            while (iterator.hasNext()) {
                val vo = iterator.next()
                // The child path first drops any top-level item with the id, then checks that
                // item's children as well.
                if (vo.categoryId == category.categoryId) {
                    iterator.remove()
                }
                if (!CollectionUtils.isEmpty(vo.subCategoryDto)) {
                    val subCategoryIterator = vo.subCategoryDto!!.iterator()
                    while (subCategoryIterator.hasNext()) {
                        val subCategory = subCategoryIterator.next()
                        if (subCategory.categoryId == category.categoryId) {
                            // Removing the last child drops the whole group rather than leaving
                            // it, since an empty group would redraw as a leaf with its own rate.
                            // For example, a group holding [x] loses x and disappears, while a
                            // group holding [y, z] loses y and keeps [z].
                            if (vo.subCategoryDto!!.size <= 1) {
                                iterator.remove()
                            } else {
                                subCategoryIterator.remove()
                            }
                        }
                    }
                }
            }
        }
        // Copies the remaining items and refills the same list, so categoryItems keeps the same
        // elements in the same order.
        val newArr = ArrayList<CategoryDiscountItemVO>(categoryItems)
        categoryItems.clear()
        categoryItems.addAll(newArr)
        notifyDataSetChanged()
        // The fragment receives the adapter's own list instance, not a copy.
        fragment.setCategoryDiscounts(categoryItems)
    }

    /**
     * 用于一级品类展示
     */
    class GroupViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per inflated group row and then reused through the row's tag.
         */
        val binding: PromotionCategoryFirstItemBinding
        init {
            binding = PromotionCategoryFirstItemBinding.bind(itemView)
        }
    }

    /**
     * 用于二级品类展示
     */
    class ChildViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per inflated child row and then reused through the row's tag.
         */
        val binding: PromotionCategorySecondItemBinding
        init {
            binding = PromotionCategorySecondItemBinding.bind(itemView)
        }
    }
}
