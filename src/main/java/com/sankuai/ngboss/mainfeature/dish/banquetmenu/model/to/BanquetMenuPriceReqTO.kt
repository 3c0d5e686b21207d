package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * Asks the server to share a banquet menu's price (fen) among its dishes in proportion to their
 * prices.
 */
data class BanquetMenuPriceReqTO(
    var name: String? = null,
    var price: Long? = null,
    var skuParams: MutableList<BanquetMenuPriceSkuTO>? = null
)
