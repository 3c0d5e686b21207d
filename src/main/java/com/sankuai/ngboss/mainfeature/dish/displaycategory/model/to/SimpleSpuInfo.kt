package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * A dish linked to a display category: its id and name.
 */
data class SimpleSpuInfo(
    var spuId: Long? = null,
    var name: String? = null
)
