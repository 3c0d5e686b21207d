package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.SaleWeekConverter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A time-interval menu that the HQ published to the store, as its publish details show it:
 * who made it and when, when it takes effect, and its sale time (a category menu has its sale
 * time per category instead). menuStatus 0 is enabled.
 */
class PublishMenuDetailTO {
    var deliveryMenuId: Long? = null
    var deliveryMenuName: String? = null
    var menuStatus: Int? = null
    var creatorName: String? = null
    var createTime: Long? = null
    var effectTime: Long? = null
    var isCategory: Boolean = false
    var listTitle: String? = null
    var multiSaleTime: MultiSaleTime? = null

    /** The sale weekdays by name. */
    val saleWeekStr: String
        get() = SaleWeekConverter.toWeekText(multiSaleTime?.saleWeek)

    /** The excluded date ranges, comma separated; "" when none. */
    val excludeStr: String
        get() = joinRanges(multiSaleTime?.excludePeriods)

    /** The date ranges forced on sale, comma separated; "" when none. */
    val forceStr: String
        get() = joinRanges(multiSaleTime?.forceEffectPeriods)

    fun multiSaleTimeRangeStr(): String {
        val saleTime = multiSaleTime ?: return ""
        return MenuCategoryGrouper.formatDateRange(saleTime.saleBeginDate, saleTime.saleEndDate)
    }

    /** The daily time slots, comma separated. */
    fun timePeriodsStr(): String = multiSaleTime?.timePeriods
        ?.joinToString(",") { MenuCategoryGrouper.mergeTimes(it.saleBeginTime, it.saleEndTime, "-") } ?: ""

    fun menuEffectTimeStr(): String = formatTime(effectTime)

    fun createTimeStr(): String = formatTime(createTime)

    private fun formatTime(time: Long?): String =
        if (time == null) "" else SimpleDateFormat("yyyy/MM/dd HH:mm").format(Date(time))

    private fun joinRanges(periods: List<SpecialTime>?): String =
        periods?.joinToString(",") { MenuCategoryGrouper.formatDateRange(it.beginDate, it.endDate) } ?: ""
}
