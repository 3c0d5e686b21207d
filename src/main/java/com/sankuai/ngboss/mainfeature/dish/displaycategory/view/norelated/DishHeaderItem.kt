package com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated

/**
 * The header of the dishes-without-category list: how many there are and the group's name.
 */
class DishHeaderItem {
    var count: Int = 0
    var label: String? = null
}
