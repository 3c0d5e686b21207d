package com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.WeekDayOptions
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The sale-period page's state: the menu whose sale time is edited (changed in place by the page),
 * the chosen weekdays, and whether the special-date sections are open. The page's binding reads the
 * date and weekday texts from here.
 */
class TimeMultiPeriodSettingsViewModel : BaseViewModel() {

    private var timeMenuItem: TimeMenuItemTO? = null

    private var selectedWeekdays: List<WeekDayOptions.WeekDayItem> = ArrayList()

    private var showSpecialDates = false

    fun setTimeMenuItem(item: TimeMenuItemTO) {
        timeMenuItem = item
    }

    fun setSelectedWeekdays(weekdays: List<WeekDayOptions.WeekDayItem>) {
        selectedWeekdays = weekdays
    }

    fun setShowSpecialDates(show: Boolean) {
        showSpecialDates = show
    }

    /** The force-effective dates show with the special-date sections. */
    fun isForceEffective(): Boolean = showSpecialDates

    /** The excluded dates show once the special-date sections are opened; until then the hint shows. */
    fun isPeriodVisible(): Boolean = showSpecialDates

    /** The sale date range, "yyyy/MM/dd 至 yyyy/MM/dd"; an end of -1 is long-term; none set is empty. */
    fun getDateShowText(): String {
        val saleTime = timeMenuItem?.multiSaleTime ?: return ""
        val begin = saleTime.saleBeginDate ?: 0L
        val end = saleTime.saleEndDate ?: 0L
        if (begin == 0L || end == 0L) {
            return ""
        }
        val format = SimpleDateFormat("yyyy/MM/dd")
        return format.format(Date(begin)) + " 至 " + if (end == -1L) "长期有效" else format.format(Date(end))
    }

    fun getWeekShowText(): String = MenuCategoryGrouper.joinWeekNames(selectedWeekdays)
}
