package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO
import java.io.Serializable

/**
 * One spec of a dish in a time-interval menu, with its prices (in cents) and other prices.
 */
class TimeSkuTO : Serializable {
    var id: Long? = null
    var specName: String? = null
    var price: Long? = null
    var memberPrice: Long? = null
    var basePrice: Long? = null
    var goodsPriceList: List<MultiPriceTO>? = null
}
