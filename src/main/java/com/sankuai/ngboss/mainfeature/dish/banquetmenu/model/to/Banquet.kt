package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * A published banquet menu as its publish details show it: code, name, its dishes written out
 * (skuStr) and their count.
 */
class Banquet {
    var code: Long? = null
    var name: String? = null
    var skuStr: String? = null
    var skuCountStr: String? = null
}
