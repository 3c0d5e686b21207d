package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import java.io.Serializable

/**
 * One category in a time-interval menu: the category (id, name), the group it belongs to
 * (categoryGroupCode: base category or display category A/B) and when it is on sale.
 */
data class MenuCategoryTO(
    var categoryId: Long? = null,
    var name: String? = null,
    var parentId: Long? = null,
    var parentName: String? = null,
    var categoryGroupCode: Int? = null,
    var multiSaleTime: MultiSaleTime? = null
) : Serializable
