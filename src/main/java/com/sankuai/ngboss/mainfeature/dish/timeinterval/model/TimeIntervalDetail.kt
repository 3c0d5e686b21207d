package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

/**
 * A dish row of a time menu's dish list as shown: the dish name and one text per spec with the
 * price it sells at in the menu.
 */
class TimeIntervalDetail(
    val title: String?,
    val priceLines: List<String> = ArrayList()
)
