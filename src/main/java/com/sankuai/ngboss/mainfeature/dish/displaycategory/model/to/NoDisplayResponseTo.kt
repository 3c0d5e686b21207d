package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * How many dishes have no category of the group, and a page of them.
 */
class NoDisplayResponseTo {
    var totalCount: Int = 0
    var goods: List<SimpleDishTo>? = null
}
