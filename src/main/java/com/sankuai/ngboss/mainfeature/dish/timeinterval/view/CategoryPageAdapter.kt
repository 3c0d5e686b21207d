/*
 * Builds all three DishCategoryPage fragments once, when the adapter is made, and gives the pager
 * those same instances. So the fragment from getItem or getFragment is the page that selectAll
 * drives. Each page receives the selected ids and its display category's code through its
 * arguments bundle. When a page's selection changes, the listener gets the page index with the
 * selection mapped to CategoryRef, then the index with whether that page now has all items
 * selected.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryRef
import com.sankuai.ngboss.mainfeature.promotion.view.category.CategoryPageListener
import com.sankuai.ngboss.mainfeature.promotion.view.category.DishCategoryPage

/**
 * The category picker's pages: the base categories, display categories A and B, in that order,
 * each starting with the given ids checked. A page's check changes go to the listener with the
 * page's index.
 */
class CategoryPageAdapter(fm: FragmentManager, selectedIds: LongArray?) : FragmentPagerAdapter(fm) {

    private var listener: CategoryPageListener? = null

    private val pages: List<DishCategoryPage> = listOf(
        DisplayCategory.BASE_CATEGORY,
        DisplayCategory.DISPLAY_CATEGORY_A,
        DisplayCategory.DISPLAY_CATEGORY_B
    ).mapIndexed { index, category ->
        DishCategoryPage().apply {
            // The arguments are set before the pager adds the fragment, so the page can read them
            // when it is created.
            arguments = Bundle().apply {
                putLongArray("KEY_CONFIG_SELECTED", selectedIds)
                putInt("key_display_category_code", category.code)
            }
            // The lambda reads listener when it fires, so a listener passed later to setListener
            // still gets changes; until then changes are dropped. The index is the position in the
            // list above: 0 base, 1 A, 2 B.
            setOnSelectionChangedListener { selected ->
                listener?.onSelectionChanged(index, selected.map { CategoryRef(it.categoryId, it.itemName) })
                listener?.onCheckChanged(index, isAllSelected())
            }
        }
    }

    fun setListener(listener: CategoryPageListener) {
        this.listener = listener
    }

    fun getFragment(position: Int): Fragment = pages[position]

    fun selectAll(position: Int, checked: Boolean) {
        pages[position].selectAll(checked)
    }

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = DisplayCategory.values()[position].header()
}
