package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeIntervalData
import java.io.Serializable

/**
 * A time slot of a sale day, "HH:mm:ss" to "HH:mm:ss" (an end before the begin runs past
 * midnight).
 */
data class TimePeriodsItem(
    var saleEndTime: String? = null,
    var saleBeginTime: String? = null
) : Serializable, TimeIntervalData {
    override val startText: String
        get() = saleBeginTime ?: ""
    override val endText: String
        get() = saleEndTime ?: ""
}
