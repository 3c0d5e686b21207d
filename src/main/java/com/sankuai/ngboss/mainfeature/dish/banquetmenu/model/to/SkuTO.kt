package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * A dish (sku) of a banquet menu. Prices are in fen; count is in thousandths (1000 = one
 * portion); percent is the dish's share of the menu price. saleStatus 0 is on sale.
 */
data class SkuTO(
    var skuId: Long? = null,
    var name: String? = null,
    var spec: String? = null,
    var unit: String? = null,
    var count: Long? = null,
    var price: Long? = null,
    var banquetPrice: Long? = null,
    var percent: Double? = null,
    var salePrice: Long? = null,
    var banquetCostPrice: Long? = null,
    var canWeight: Int? = null,
    var saleStatus: Int? = null
)
