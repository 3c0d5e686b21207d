package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

/**
 * The category rows of a time menu's detail list: the menu form's category row binder.
 */
typealias MenuCategoryBinder = CategoryGroupAdapter
