package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

/**
 * A row of the sale-period editor (TimeEditItem): the begin and end it shows, "HH:mm:ss" times for
 * a time slot, dates for a date range.
 */
interface TimeIntervalData {
    val startText: String
    val endText: String
}
