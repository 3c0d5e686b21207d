package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import java.io.Serializable

/**
 * A date range (epoch millis) excluded from, or forced into, a menu's sale days.
 */
data class SpecialTime(
    var beginDate: Long? = null,
    var endDate: Long? = null
) : Serializable
