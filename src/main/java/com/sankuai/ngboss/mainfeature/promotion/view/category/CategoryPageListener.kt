package com.sankuai.ngboss.mainfeature.promotion.view.category

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryRef

/**
 * What the category pages of a paged picker report, each with the page's index (categoryValue):
 * its state, its checked categories when they change or load, and whether all of it is checked.
 */
interface CategoryPageListener {
    fun onStateChanged(categoryValue: Int, state: Int)

    fun onSelectionChanged(categoryValue: Int, selectedList: List<CategoryRef>)

    fun onSelectionLoaded(categoryValue: Int, selectedList: List<CategoryRef>)

    fun onCheckChanged(categoryValue: Int, isAllSelected: Boolean)
}
