/*
 * Carries a campaign's available times, weekdays and unavailable date ranges, each range stored as
 * text like "20220427-20220503". The two methods read that list: one as display text, and one as
 * parsed start and end times for a single entry.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.DateUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

data class CampaignTimeLimitTO(
    var availableTime: MutableList<String>,
    var availableWeekdays: MutableList<Int>,
    var unavailableDate: MutableList<String>? = ArrayList(),
) : Serializable {

    /*
     * formatUnavailableDate
     *   例子：将20220427-20220427返回转为 2022/04/27
     */
    fun getUnavailableDateText(): List<String> {
        val mUnavailableDateText: MutableList<String> = ArrayList()
        unavailableDate?.forEach {
            // Fixed offsets expect exactly yyyyMMdd-yyyyMMdd, and a shorter entry throws
            // StringIndexOutOfBoundsException. "20220427-20220427" ends up as "2022/04/27 " with a
            // trailing space, since substringBefore keeps the text ahead of the separator.
            val formatStartYear = it.substring(0, 4)
            val formatStartMonth = it.substring(4, 6)
            val formatStartDay = it.substring(6, 8)
            val formatEndYear = it.substring(9, 13)
            val formatEndMonth = it.substring(13, 15)
            val formatEndDay = it.substring(15, 17)
            var formatUnavailableDate =
                "$formatStartYear/$formatStartMonth/$formatStartDay" + " 至 " + "$formatEndYear/$formatEndMonth/$formatEndDay"
            val unavailableDateSplit = it.split("-")
            if (unavailableDateSplit[0].contentEquals(unavailableDateSplit[1])) {
                formatUnavailableDate = formatUnavailableDate.substringBefore("至")
            }
            mUnavailableDateText.add(formatUnavailableDate)
        }
        return mUnavailableDateText
    }

    fun getUnavailableLong(position: Int): List<Long?> {
        // A position outside the list or an entry without "-" throws; the result always lists
        // start then end.
        val unavailableSplit = unavailableDate?.get(position)?.split("-")
        val unavailableStart = unavailableSplit?.get(0)
        val unavailableEnd = unavailableSplit?.get(1)
        val unavailableStartLong =
            DateUtils.parseTime(unavailableStart, SimpleDateFormat("yyyyMMdd", Locale.CHINA))
        val unavailableEndLong =
            DateUtils.parseTime(unavailableEnd, SimpleDateFormat("yyyyMMdd", Locale.CHINA))
        return listOf(unavailableStartLong, unavailableEndLong)
    }
}
