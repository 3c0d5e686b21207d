/*
 * Reads the current time from the shared TimeProvider instance and formats a Long timestamp with a
 * pattern through DateTimeUtils.
 */
package com.sankuai.ng.kmp.common.utils

import com.sankuai.ng.common.time.TimeProvider
import com.sankuai.ng.commonutils.DateTimeUtils

actual object TimeManager {
    actual fun getCurrentTime(): Long {
        return TimeProvider.getInstance().getCurrentTime()
    }

    actual fun formatTime(time: Long, format: String): String {
        return DateTimeUtils.format(time, format).toString()
    }
}
