package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

/**
 * A spec line of a published menu's dish: its text (spec, price and sale time).
 */
class SkuPriceItem(var timeText: String? = null)
