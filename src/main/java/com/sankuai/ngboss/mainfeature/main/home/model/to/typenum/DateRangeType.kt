/*
 * Lists the selectable date range granularities, each with a numeric code and a display label.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to.typenum

/**
 * 日期范围类型
 *
 * @param value 代码
 */
enum class DateRangeType(val value: Int, val description: String) {

    DAY(10, "天"),
    WEEK(11, "周"),
    MONTH(12, "月"),
    CUSTOM(13, "自定义"),
    ;

    companion object DateRangeTypeCompanion
}
