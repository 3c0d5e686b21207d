package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * A page of the dishes that have no category of a display category group.
 */
class NoDisplayRequestTo {
    var categoryGroupCode: Int? = null
    var pageNo: Int = 1
    var pageSize: Int = 20
}
