package com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category

/**
 * A category row of a time-interval menu's detail list: the same row as CategoryItem.
 */
typealias MenuCategoryItem = CategoryItem
