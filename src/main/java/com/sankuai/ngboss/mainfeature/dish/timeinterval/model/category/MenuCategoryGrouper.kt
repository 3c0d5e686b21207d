/*
 * Turns menu category records into display rows and formats the sale-time pieces those rows show.
 * groupByMultiSaleTime buckets categories by their MultiSaleTime and concatenates names per
 * display-category kind. It then renders each group's dates, weekdays, daily periods, excluded
 * periods and forced-effect periods through the formatting helpers in this object. The remaining
 * functions convert between weekday item lists and comma- or slash-joined text, and pull category
 * ids out of lists.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category

import com.sankuai.ng.commonutils.ListUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.model.bean.WeekDayOptions
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime
import java.text.SimpleDateFormat
import java.util.Date

object MenuCategoryGrouper {

    /**
     * 创建分类项列表，根据多餐段时间分组
     * @param menuCategories 列表中菜单分类的集合
     * @return 分类项列表
     */
    fun groupByMultiSaleTime(menuCategories: List<MenuCategoryTO>?): List<CategoryItem> {
        val categoryItems = mutableListOf<CategoryItem>()
        // groupBy keys on MultiSaleTime equality and keeps first-appearance order. Categories with
        // a null MultiSaleTime form one group of their own, and null input returns an empty list.
        menuCategories?.groupBy { it.multiSaleTime }?.forEach { (t, u) ->
            var baseCategory = ""
            var displayCategoryA = ""
            var displayCategoryB = ""
            var categoryGroupName = ""
            var multiSaleTime: MultiSaleTime? = null
            u.forEach {
                // The group code is compared as text against each DisplayCategory code; a code
                // that matches none of the three still adds its name to categoryGroupName.
                val categoryType = it.categoryGroupCode.toString()
                if (categoryType == DisplayCategory.BASE_CATEGORY.code.toString()) {
                    baseCategory += "${it.name}"
                } else if (categoryType == DisplayCategory.DISPLAY_CATEGORY_A.code.toString()) {
                    displayCategoryA += "${it.name}"
                } else if (categoryType == DisplayCategory.DISPLAY_CATEGORY_B.code.toString()) {
                    displayCategoryB += "${it.name}"
                }
                categoryGroupName += "${it.name}"
                if (multiSaleTime == null) {
                    multiSaleTime = it.multiSaleTime
                }
            }

            // One mergeTimes result per time period is concatenated; a null MultiSaleTime or a
            // null period list yields empty text.
            val categoryOperTime = t?.timePeriods?.let {
                var categoryOperTime: String = ""
                it.forEach { operTime ->
                    categoryOperTime += "${mergeTimes(operTime.saleBeginTime, operTime.saleEndTime)}"
                }
                categoryOperTime
            } ?: ""

            // Excluded and forced-effect periods are rendered as date ranges and, unlike the names
            // and daily periods, passed on without trimChars.
            val saleTimeBlackList = t?.excludePeriods?.let {
                var saleTimeBlackList: String = ""
                it.forEach { operTime ->
                    saleTimeBlackList += "${formatDateRange(operTime.beginDate, operTime.endDate)}"
                }
                saleTimeBlackList
            } ?: ""

            val saleTimeEffectTimePeriod = t?.forceEffectPeriods?.let {
                var saleTimeEffectTimePeriod: String = ""
                it.forEach { operTime ->
                    saleTimeEffectTimePeriod += "${formatDateRange(operTime.beginDate, operTime.endDate)}"
                }
                saleTimeEffectTimePeriod
            } ?: ""

            // Each row also keeps its group's original MenuCategoryTO list as the last argument.
            categoryItems.add(
                CategoryItem(
                    categoryGroupName.trimChars(),
                    baseCategory.trimChars(),
                    displayCategoryA.trimChars(),
                    displayCategoryB.trimChars(),
                    formatDateRange(t?.saleBeginDate, t?.saleEndDate),
                    joinWeekSlashes(t?.saleWeek),
                    categoryOperTime.trimChars(),
                    saleTimeBlackList,
                    saleTimeEffectTimePeriod,
                    u
                )
            )
        }
        return categoryItems
    }

    fun String?.trimChars() = this?.trim(*charArrayOf())

    /**
     * Delegates to the three-argument form with a fixed default symbol.
     */
    fun mergeTimes(beginTime: String?, endTime: String?) = mergeTimes(beginTime, endTime, "")
    /**
     * A side is kept whole unless it matches the regex, in which case only the text before its
     * first ':' remains. A null side becomes empty, and the two sides are joined with symbol.
     */
    fun mergeTimes(beginTime: String?, endTime: String?, symbol: String): String {
        val regex = "".toRegex()
        val beginMatches = regex.matches(beginTime ?: "")
        val endMatches = regex.matches(endTime ?: "")
        var startTimeIndex = beginTime?.indexOf(':')
        var startTime = beginTime ?: ""
        var finishTime = endTime ?: ""
        if (startTimeIndex != null) {
            if (beginMatches) {
                startTime = beginTime!!.subSequence(0, startTimeIndex).toString()
            }
        }
        var endTimeIndex = endTime?.indexOf(':')
        if (endTimeIndex != null) {
            if (endMatches) {
                finishTime = endTime!!.subSequence(0, endTimeIndex).toString()
            }
        }
        return startTime + symbol + finishTime
    }

    /** Periods joined with "；" after each, without the last "；". */
    fun formatPeriodsText(text: String): String = text.trimEnd('；')

    /**
     * 格式化销售开始日期和销售结束日期
     * @param saleBeginDate 销售开始日期
     * @param saleEndDate 销售结束日期
     * @return 格式化后的日期范围字符串
     */
    fun formatDateRange(saleBeginDate: Long?, saleEndDate: Long?): String {
        // Values are epoch milliseconds formatted in the device's default time zone; a null begin
        // or end date is formatted as epoch 0.
        val formattedSaleBeginDate = SimpleDateFormat("yyyy/MM/dd").format(Date(saleBeginDate ?: 0))
        // An end date of -1 produces no end text.
        val formattedSaleEndDate = if (saleEndDate == -1L) "" else SimpleDateFormat("yyyy/MM/dd").format(Date(saleEndDate ?: 0))
        // When both dates fall on the same calendar day, only the begin date is shown; otherwise
        // begin and end are concatenated.
        return if (StringUtils.isEqual(formattedSaleBeginDate, formattedSaleEndDate)) "${formattedSaleBeginDate}" else "${formattedSaleBeginDate}${formattedSaleEndDate}"
    }

    /**
     * 从WeekDayItem集合中提取星期几称，并用逗号分隔
     * @param items 包含WeekDayItem的集合
     * @return 提取出的星期几称，以逗号分隔
     */
    fun joinWeekValues(items: List<WeekDayOptions.WeekDayItem>?): String {
        // Each value is followed by a comma, and trim(',') strips commas at both ends, so values 1
        // and 3 give "1,3". Null or empty input gives empty text.
        var weekNotes = ""
        items?.forEach {
            weekNotes += "${it.value},"
        }
        return weekNotes.trim(',')
    }

    fun parseWeekValues(weekValues: String?): MutableList<WeekDayOptions.WeekDayItem> {
        val weekNotes: MutableList<WeekDayOptions.WeekDayItem> = ArrayList()
        if (weekValues != null) {
            val values = weekValues.split(',')
            // Matching walks the master weekday list, so the result follows that list's order
            // rather than the input's. Null input gives an empty list, unknown tokens are ignored,
            // and a repeated token adds its item only once. For example, "3,1" yields the items
            // for 1 and 3 in master-list order.
            val list = WeekDayOptions.getWeekItemList().data
            list.forEach {
                if (values.contains(it.value)) {
                    weekNotes.add(it)
                }
            }
        }
        return weekNotes
    }

    /**
     * 从WeekDayItem集合中提取名字，并用斜杠分隔
     * @param weekDayItems 包含WeekDayItem的集合
     * @return 提取出的名字，以斜杠分隔
     */
    fun joinWeekNames(weekDayItems: List<WeekDayOptions.WeekDayItem>?) = buildString {
        // Null or empty input leaves the builder empty.
        if (weekDayItems != null && CollectionUtils.isNotEmpty(weekDayItems)) {
            append("")
            // Each name loses its first two characters, so every name must be at least two
            // characters long or substring throws.
            weekDayItems.forEachIndexed { index, weekDayItem ->
                append(weekDayItem.name.substring(2))
                // Adds a slash unless the item's first index in the list is the last position.
                if (weekDayItems.indexOf(weekDayItem) != weekDayItems.size - 1) {
                    append("/")
                }
            }
        }
    }

    /**
     * 对 value 进行格式化
     */
    fun joinWeekSlashes(value: String?): String {
        // Replaces commas with slashes, so "1,2,3" becomes "1/2/3"; null gives empty text.
        return value?.split(",")?.joinToString("/", "") { it }
            ?: ""
    }

    /**
     * 根据传入的categoryRefList，提取其中的categoryId，并将其放入categoryIds中
     * @param categoryRefList 用于获取菜品类别的列表
     * @return 包含所有类别Id的列表
     */
    fun categoryIds(categoryRefList: List<MenuCategoryTO>?): MutableList<Long> {
        val categoryIds = mutableListOf<Long>()
        // Null or empty input returns the fresh empty list. Otherwise ids keep input order,
        // duplicates stay, and null ids are skipped.
        if (ListUtils.isEmpty(categoryRefList)) return categoryIds
        categoryRefList?.forEach {
            it.categoryId?.let { id ->
                categoryIds.add(id)
            }
        }
        return categoryIds
    }

    /**
     * 获取菜单类别的 ID 列表
     * @param categoryRelationList 菜单种类关系列表
     * @return 包含菜单类别的 ID 的列表
     */
    fun categoryRefIds(categoryRelationList: List<CategoryRef>?): MutableList<Long> {
        val categoryIds = mutableListOf<Long>()
        // Follows the same rules as categoryIds, applied to CategoryRef entries.
        if (ListUtils.isEmpty(categoryRelationList)) return categoryIds
        categoryRelationList?.forEach {
            it.categoryId?.let { id ->
                categoryIds.add(id)
            }
        }
        return categoryIds
    }
}
