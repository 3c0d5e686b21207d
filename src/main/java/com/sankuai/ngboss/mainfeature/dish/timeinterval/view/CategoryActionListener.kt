package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryItem

/**
 * Taps on a category row's three icons: remove the row, change its categories, change its sale time.
 */
interface CategoryActionListener {
    fun onRemoveClick(item: CategoryItem)

    fun onConflictClick(item: CategoryItem)

    fun onTimeClick(item: CategoryItem)
}
