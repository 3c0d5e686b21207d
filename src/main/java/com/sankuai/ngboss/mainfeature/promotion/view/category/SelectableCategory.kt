package com.sankuai.ngboss.mainfeature.promotion.view.category

/**
 * A category row of the two-level category picker: a category, or one of its sub-categories,
 * with its own selected flag.
 */
interface SelectableCategory {
    val id: Long
    val name: String?
    var isSelected: Boolean

    /** The sub-categories; null or empty for a leaf. */
    val children: List<SelectableCategory>?

    /** Shows the row's tip mark. */
    val showTip: Boolean
}
