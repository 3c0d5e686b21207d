package com.sankuai.ngboss.mainfeature.accountbook.view

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO
import com.sankuai.ngboss.mainfeature.accountbook.model.formatBusinessDate

/** Texts of a day group in the account book home list and its sticky header. */
object AccountBookGroupUtils {

    /** The date with its weekday, e.g. "3月5日 今天". */
    fun getGroupName(group: AccountBookHomeCategory): String {
        return BookDetailTO(businessOptTime = group.day).formatBusinessDate()
    }

    /** "收 120.00  支 30.00" */
    fun getAmountText(group: AccountBookHomeCategory): String {
        return "收 " + NgPriceUtils.formatGrouped(group.incomeAmount) + "  支 " + NgPriceUtils.formatGrouped(group.expensesAmount)
    }

    /** The number of entries, once they are loaded. */
    fun getCountText(group: AccountBookHomeCategory): String {
        return if (group.details.isEmpty()) "" else "${group.details.size}笔"
    }

    fun getGroupTitle(group: AccountBookHomeCategory) = getGroupName(group)

    fun getGroupSubtitle(group: AccountBookHomeCategory) = getCountText(group)

    fun getGroupSummary(group: AccountBookHomeCategory) = getAmountText(group)
}
