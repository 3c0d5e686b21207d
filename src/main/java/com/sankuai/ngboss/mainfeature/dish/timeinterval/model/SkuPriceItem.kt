package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

/**
 * A dish of a published time interval: the time it is on sale there, as text.
 */
class SkuPriceItem {
    var timeText: String? = null
}
