package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import java.io.Serializable

/**
 * When a time-interval menu (or a category in it) is on sale: a date range (saleEndDate -1 is
 * open-ended), the weekdays (saleWeek, values joined by commas), the time slots of each day, dates
 * excluded, and dates forced on sale.
 */
data class MultiSaleTime(
    var saleEndDate: Long? = null,
    var saleBeginDate: Long? = null,
    var timePeriods: MutableList<TimePeriodsItem>? = null,
    var saleWeek: String? = null,
    var excludePeriods: ArrayList<SpecialTime>? = null,
    var forceEffectPeriods: ArrayList<SpecialTime>? = null
) : Serializable
