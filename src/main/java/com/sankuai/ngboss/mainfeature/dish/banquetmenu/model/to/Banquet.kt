package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * A banquet menu as its dispatch detail shows it: code, name, its dishes as one text and how many
 * there are.
 */
class Banquet(
    var code: Long? = null,
    var name: String? = null,
    var skuStr: String? = null,
    var skuCountStr: String? = null
)
