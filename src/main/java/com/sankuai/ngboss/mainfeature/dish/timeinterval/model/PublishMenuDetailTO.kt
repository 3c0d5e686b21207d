package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuType
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.SaleWeekConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A time-interval menu the HQ published, as its detail page shows it: id, name, who published it
 * and when, when it is in effect, its status (0 on), whether it holds categories, and its sale
 * time.
 */
class PublishMenuDetailTO {
    var deliveryMenuId: Long? = null
    var deliveryMenuName: String? = null
    var creatorName: String? = null
    var createTime: Long? = null
    var effectStartTime: Long? = null
    var effectEndTime: Long? = null
    var menuStatus: Int? = null
    var type: Int? = null
    var multiSaleTime: MultiSaleTime? = null

    val isCategory: Boolean
        get() = type == MenuType.CATEGORY.value

    val listTitle: String
        get() = if (isCategory) "菜单内菜品分类" else "菜单内菜品"

    val saleWeekStr: String
        get() = SaleWeekConverter.toWeekText(multiSaleTime?.saleWeek)

    val excludeStr: String
        get() = joinRanges(multiSaleTime?.excludePeriods)

    val forceStr: String
        get() = joinRanges(multiSaleTime?.forceEffectPeriods)

    fun multiSaleTimeRangeStr(): String {
        val saleTime = multiSaleTime ?: return ""
        return MenuCategoryGrouper.formatDateRange(saleTime.saleBeginDate, saleTime.saleEndDate)
    }

    fun timePeriodsStr(): String =
        multiSaleTime?.timePeriods?.joinToString(",") { MenuCategoryGrouper.mergeTimes(it.saleBeginTime, it.saleEndTime, "-") } ?: ""

    fun menuEffectTimeStr(): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val start = effectStartTime?.let { format.format(Date(it)) } ?: return "立即生效"
        val end = effectEndTime?.let { format.format(Date(it)) } ?: return "$start 起长期有效"
        return "$start 至 $end"
    }

    fun createTimeStr(): String = createTime?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it)) } ?: ""

    private fun joinRanges(periods: List<SpecialTime>?): String =
        periods?.joinToString(",") { MenuCategoryGrouper.formatDateRange(it.beginDate, it.endDate) } ?: ""
}
