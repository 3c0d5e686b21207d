package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeIntervalData
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A date range (epoch millis) excluded from, or forced into, a menu's sale days.
 */
data class SpecialTime(
    var beginDate: Long? = null,
    var endDate: Long? = null
) : Serializable, TimeIntervalData {
    override val startText: String
        get() = dateText(beginDate)
    override val endText: String
        get() = dateText(endDate)

    // -1 is an open end.
    private fun dateText(date: Long?): String = when (date) {
        null -> ""
        -1L -> "不限日期"
        else -> SimpleDateFormat("yyyy/MM/dd").format(Date(date))
    }
}
