package com.sankuai.ngboss.mainfeature.accountbook.model

/** 一天（或一月）的收支合计，day 为当天任一时刻的毫秒数 */
data class DayAmountVO(
    var day: Long = 0,
    var dayIncomeAmount: Long = 0,
    var dayExpensesAmount: Long = 0,
    var bookkeepingIncomeAmout: Long = 0
)
