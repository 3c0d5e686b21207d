package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * One dish of a banquet price calculation: its count (thousandths) and price, and the share of the
 * menu price (percent) and banquet price the calculation gives it.
 */
data class BanquetMenuPriceSkuTO(
    var skuId: Long? = null,
    var count: Long? = null,
    var price: Long? = null,
    var banquetPrice: Long? = null,
    var percent: Double? = null
)
