/*
 * Feeds an ExpandableListView from a list of categories, where each group is a first-level
 * category and its subCategoryDto entries are its children. Group and child rows share one layout,
 * which bindRow fills before each is styled by level: bold with a 16dp indent for groups, plain
 * with 40dp for children. Taps, edits and sort requests go out through the one CategoryListener
 * set on the adapter.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO

/**
 * The categories of a group as an expandable list: first-level categories with their second-level
 * ones under them. A tap on a row opens it; "edit" edits it (when it may be edited); a first-level
 * row with children offers to sort them.
 */
class CategoryAdapter : BaseExpandableListAdapter() {

    interface CategoryListener {
        fun onCategoryClick(item: DishCategoryTO)

        fun onCategoryEdit(item: DishCategoryTO)

        fun onCategoryDetail(item: DishCategoryTO)

        /**
         * Receives the group's name (empty when null) and a copy of its children, so the receiver
         * may reorder them without touching the adapter's list.
         */
        fun onSubCategoriesSelected(rootCategoryName: String, subCategories: MutableList<out DishCategoryTO>)
    }

    private var categories: MutableList<DishCategoryTO> = mutableListOf()
    private var listener: CategoryListener? = null

    fun setListener(listener: CategoryListener) {
        this.listener = listener
    }

    /**
     * Keeps the caller's list itself rather than a copy, and does not notify; rows change on the
     * next notifyDataSetChanged.
     */
    fun setData(categories: MutableList<DishCategoryTO>) {
        this.categories = categories
    }

    override fun getGroupCount(): Int = categories.size

    /**
     * A null child list counts as no children, so the list never asks getChild, with its non-null
     * assertion, for such a group.
     */
    override fun getChildrenCount(groupPosition: Int): Int = categories[groupPosition].subCategoryDto?.size ?: 0

    override fun getGroup(groupPosition: Int): DishCategoryTO = categories[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): DishCategoryTO =
        categories[groupPosition].subCategoryDto!![childPosition]

    /**
     * Ids are positions, so they are not stable across data changes, which hasStableIds states.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val item = getGroup(groupPosition)
        val view = bindRow(convertView, parent, item, 16)
        view.findViewById<TextView>(R.id.ng_display_category_row_name).typeface = Typeface.DEFAULT_BOLD
        val sort = view.findViewById<TextView>(R.id.ng_display_category_row_sort)
        // Only a group with two children or more has anything to sort.
        val children = item.subCategoryDto
        sort.visibility = if ((children?.size ?: 0) > 1) View.VISIBLE else View.GONE
        sort.setOnClickListener { listener?.onSubCategoriesSelected(item.categoryName ?: "", ArrayList(children!!)) }
        // A group with children expands on a tap; one without opens.
        view.setOnClickListener(if (item.hasSubCategory()) null else View.OnClickListener { listener?.onCategoryClick(item) })
        // setOnClickListener makes a view clickable even with a null listener, so this has to run
        // after it. A non-clickable group row leaves the tap to the list, which expands or
        // collapses it.
        view.isClickable = !item.hasSubCategory()
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val item = getChild(groupPosition, childPosition)
        val view = bindRow(convertView, parent, item, 40)
        view.findViewById<TextView>(R.id.ng_display_category_row_name).typeface = Typeface.DEFAULT
        view.findViewById<TextView>(R.id.ng_display_category_row_sort).visibility = View.GONE
        view.setOnClickListener { listener?.onCategoryClick(item) }
        return view
    }

    private fun bindRow(convertView: View?, parent: ViewGroup, item: DishCategoryTO, leftPaddingDp: Int): View {
        // Reuses the recycled row when one is given; every field and listener is set again below,
        // so nothing carries over from its previous item.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.ng_display_category_row, parent, false)
        // Converts dp to pixels by screen density: at density 2.0, 16dp gives 32px and 40dp gives
        // 80px. Top and bottom padding are set to 0.
        view.setPadding((leftPaddingDp * parent.resources.displayMetrics.density).toInt(), 0, view.paddingRight, 0)
        view.findViewById<TextView>(R.id.ng_display_category_row_name).text = item.categoryName
        val edit = view.findViewById<TextView>(R.id.ng_display_category_row_edit)
        edit.visibility = if (item.canEdit()) View.VISIBLE else View.GONE
        edit.setOnClickListener { listener?.onCategoryEdit(item) }
        return view
    }
}
