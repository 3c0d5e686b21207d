package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One time-interval menu the HQ published to its stores: its name, who published it, and the
 * dates it is in effect (no end date: until further notice).
 */
class MenuDetailTO {
    var deliveryMenuId: Long? = null
    var deliveryMenuName: String? = null
    var creatorName: String? = null
    var effectStartTime: Long? = null
    var effectEndTime: Long? = null
    var poiCount: Int = 0

    fun menuEffectTimeStr(): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val start = effectStartTime?.let { format.format(Date(it)) } ?: return "立即生效"
        val end = effectEndTime?.let { format.format(Date(it)) } ?: return "$start 起长期有效"
        return "$start 至 $end"
    }
}
