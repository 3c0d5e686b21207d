package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO
import java.io.Serializable

/**
 * The price a time-interval menu sells one spec of a dish at (in cents), with its other prices.
 */
data class MenuGoodsPriceTO(
    var skuId: Long? = null,
    var priceId: Long? = null,
    var goodsPriceList: List<MultiPriceTO>? = null,
    var goodsType: Int? = null,
    var memberPrice: Long? = null,
    var price: Long? = null,
    var spuId: Long? = null
) : Serializable
