package com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated

/**
 * The page that links the picked dishes to one display category: the same page as DishBindFragment.
 */
typealias NoRelatedDishFragment = DishBindFragment
