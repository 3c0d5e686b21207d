/*
 * Derives local-time day and month boundaries in epoch milliseconds and builds week or month
 * period labels, all in the device's default time zone. The boundary helpers return -1 for a null
 * date. formatPeriod uses the shared companion formatters and accepts only the week or month range
 * type, throwing otherwise.
 */
package com.sankuai.ngboss.mainfeature.patrol.utils

import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.DateRangeType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PatrolDateUtils {
    companion object {

        val yearFormat = SimpleDateFormat("yyyy年")
        val monthFormat = SimpleDateFormat("yyyy年MM月")
        val dayFormat = SimpleDateFormat("yyyy/MM/dd")


        fun formatTimeHm(mills: Long): String {
            // Shifts the value back eight hours before formatting in the default zone; under UTC+8
            // the shift cancels the offset, so 5_400_000 prints 01:30 and whole days drop off.
            return SimpleDateFormat("HH:mm").format(Date(mills - 8 * 60 * 60 * 1000L))
        }

        fun formatTimeHms(mills: Long): String {
            return SimpleDateFormat("HH:mm:ss").format(Date(mills - 8 * 60 * 60 * 1000L))
        }

        @JvmStatic
        fun yearStartMillis(year: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, Calendar.JANUARY)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time.time
        }

        /**
         * @return 当天0点毫秒数
         */
        fun startOfDayMillis(now: Date?): Long = startMillis(now)

        /**
         * @return 当天末尾毫秒数
         */
        fun endOfDayMillis(now: Date?): Long = endMillis(now)

        /**
         * With isMonth the day moves to 1 before the time is zeroed, so 2024-03-15 10:20 becomes
         * 2024-03-01 00:00:00.000.
         */
        fun startMillis(now: Date?, isMonth: Boolean = false): Long {
            if (now == null) return -1
            val calendar: Calendar = Calendar.getInstance().apply { time = now }
            if (isMonth) {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        fun endMillis(now: Date?, isMonth: Boolean = false): Long {
            if (now == null) return -1
            val calendar: Calendar = Calendar.getInstance().apply { time = now }
            if (isMonth) {
                // Day 1 of the next month minus one day is this month's last day. Setting the day
                // before the calendar recomputes keeps January 31 from spilling into March, and a
                // lenient MONTH of 12 rolls over to the next January.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.add(Calendar.DATE, -1)

            }
            // Gives the day's last millisecond, e.g. 2024-02-29 23:59:59.999 for a February 2024
            // date with isMonth.
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            return calendar.timeInMillis
        }

        fun formatPeriod(startTs: Long, endTs: Long, timeType: Int): String {
            return if (timeType == DateRangeType.WEEK.value) {
                val calendar = Calendar.getInstance()
                calendar.firstDayOfWeek = Calendar.MONDAY
                calendar.minimalDaysInFirstWeek = 1
                calendar.time = Date(startTs)
                val week = calendar.get(Calendar.WEEK_OF_YEAR)
                // Monday-first weeks with a one-day minimum can place late December in week 1, so
                // the next year is used: a start of 2024-12-30 is labelled week 1 of 2025.
                val weekYear = if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    calendar.get(Calendar.YEAR) + 1
                } else {
                    calendar.get(Calendar.YEAR)
                }
                "${weekYear}年第${week}周（${dayFormat.format(startTs)}-${dayFormat.format(endTs)}）"

            } else if (timeType == DateRangeType.MONTH.value) {
                monthFormat.format(startTs)
            } else {
                throw IllegalArgumentException(
                    "timeType must be ${DateRangeType.WEEK.value}" +
                            " or ${DateRangeType.MONTH.value}"
                )
            }
        }

    }
}
