package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * Links dishes (relSpuIds) to one category (categoryId) of a category group.
 */
class BatchBindGoodsRequestTo {
    var categoryGroupCode: Int = 0
    var relSpuIds: List<Long>? = null
    var categoryId: Long? = null
}
