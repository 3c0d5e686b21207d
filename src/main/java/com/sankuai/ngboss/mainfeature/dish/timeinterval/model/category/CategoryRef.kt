package com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category

import java.io.Serializable

/**
 * A category picked for a time-interval menu: its id and name. categoryId is the same id.
 */
data class CategoryRef(
    var id: Long? = null,
    var name: String? = null
) : Serializable {
    val categoryId: Long?
        get() = id
}
