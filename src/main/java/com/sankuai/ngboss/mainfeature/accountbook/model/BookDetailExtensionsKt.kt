/*
 * Adds read-only helpers on BookDetailTO that turn its raw codes and nullable fields into booleans
 * and display strings. Code 1 marks direction, refund and sharing, and 0 marks a missing id. Nulls
 * fall back for source name and timeout. businessOptTime becomes a localized date label.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

import com.sankuai.ng.commonutils.DateTimeUtils
import java.util.concurrent.TimeUnit

/** 获取格式化后的收支类目名称和规则名称 */
fun BookDetailTO.formatCategoryRuleName(): String {
    // Both names must be non-empty; if either is missing, the result is an empty string rather
    // than half a label.
    return if (incomeExpenseCategoryName.isNotEmpty() && incomeExpenseRuleName.isNotEmpty()) {
        "$incomeExpenseCategoryName - $incomeExpenseRuleName"
    } else {
        ""
    }
}

/** 判断是否为收入方向 */
fun BookDetailTO.isIncomeDirection() = settlementDirection == 1

/** 判断收支规则是否缺失 */
fun BookDetailTO.isBookRuleMissing() = bookRuleId == 0L || bookRuleName.isNullOrEmpty()

/** 判断收支类目或规则是否缺失 */
fun BookDetailTO.isIncomplete() =
        incomeExpenseCategoryId == 0L ||
        incomeExpenseCategoryName.isEmpty() ||
        incomeExpenseRuleId == 0L ||
        incomeExpenseRuleName.isEmpty()

/** 是否为退款 */
fun BookDetailTO.isRefund() = refundType == 1

/** 获取收支类目URL */
fun BookDetailTO.getCategoryUrl() = incomeExpenseCategoryUrl

/** 格式化账单日期 */
fun BookDetailTO.formatBusinessDate(): String {
    var week = ""
    // Today is tested first. Yesterday is detected by adding one day to the timestamp and testing
    // for today.
    if (DateTimeUtils.isToday(businessOptTime)) {
        week = "今天"
    } else if (DateTimeUtils.isToday(businessOptTime + TimeUnit.DAYS.toMillis(1))) {
        week = "昨天"
    } else {
        var weekString = ""
        // Values 1 to 7 map Sunday first. Any other value leaves weekString empty and yields just
        // 星期.
        when (DateTimeUtils.getDayOfWeek(businessOptTime)) {
            1 -> weekString = "日"
            2 -> weekString = "一"
            3 -> weekString = "二"
            4 -> weekString = "三"
            5 -> weekString = "四"
            6 -> weekString = "五"
            7 -> weekString = "六"
        }
        week = "星期$weekString"
    }

    // The year prefix appears only for times outside the current year, as decided by
    // isCurrentYear.
    var year =
            if (!isCurrentYear(businessOptTime)) {
                "${DateTimeUtils.getYear(businessOptTime)}年"
            } else {
                ""
            }

    // getMonth is zero-based here, hence the +1: index 2 renders as 3月.
    return "$year${DateTimeUtils.getMonth(businessOptTime) + 1}月${DateTimeUtils.getDayOfMonth(businessOptTime)}日 $week"
}

/** 判断是否为普通账单 */
fun BookDetailTO.isPlainBookkeeping(): Boolean {
    return bookkeepingType == 0
}

/** 是否已分账 */
fun BookDetailTO.isShared() = shared == 1

/** 获取账单来源名称 */
fun BookDetailTO.getFormName() = businessSystemFormName ?: "收银"

/**
 * 判断账单是否超时
 *
 * @return outTime 为空时返回 false
 */
fun BookDetailTO.isOutTime() = outTime ?: false

/** 判断时间是否在今年 */
fun isCurrentYear(time: Long): Boolean {
    // Compares only calendar years, so both times are evaluated by the same DateTimeUtils rules.
    return DateTimeUtils.getYear(time) == DateTimeUtils.getYear(System.currentTimeMillis())
}
