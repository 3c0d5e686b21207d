package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuType

/**
 * A time-interval menu with its dishes, and its sale time as the detail page shows it.
 */
class TimeMenuDetailTO(
    var menu: TimeMenuItemTO? = null,
    var items: List<TimeDetailDishItemTO>? = null
) {
    /** A category menu: its sale time is set per category, not for the menu. */
    val menuCategory: Boolean
        get() = menu?.type == MenuType.CATEGORY.value

    /** The excluded date ranges, comma separated; "" when none. */
    val excludeStr: String
        get() = joinRanges(menu?.multiSaleTime?.excludePeriods)

    /** The date ranges forced on sale, comma separated; "" when none. */
    val forceStr: String
        get() = joinRanges(menu?.multiSaleTime?.forceEffectPeriods)

    /** The daily time slots, comma separated. */
    val saleTime: String
        get() = menu?.multiSaleTime?.timePeriods
            ?.joinToString(",") { MenuCategoryGrouper.mergeTimes(it.saleBeginTime, it.saleEndTime, "-") } ?: ""

    fun multiSaleTimeRangeStr(): String {
        val saleTime = menu?.multiSaleTime ?: return ""
        return MenuCategoryGrouper.formatDateRange(saleTime.saleBeginDate, saleTime.saleEndDate)
    }

    private fun joinRanges(periods: List<SpecialTime>?): String =
        periods?.joinToString(",") { MenuCategoryGrouper.formatDateRange(it.beginDate, it.endDate) } ?: ""
}
