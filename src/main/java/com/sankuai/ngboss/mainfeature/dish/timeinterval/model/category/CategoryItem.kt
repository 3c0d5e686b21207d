package com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO

/**
 * One row of a time-interval menu's categories: the categories sharing one sale time, their names
 * per category group, and that sale time as text.
 */
data class CategoryItem(
    val title: String?,
    val baseCategory: String?,
    val categoryA: String?,
    val categoryB: String?,
    val dateRange: String?,
    val weekRange: String?,
    val saleTime: String?,
    val excludePeriods: String?,
    val forcePeriods: String?,
    val categories: List<MenuCategoryTO>?
)
