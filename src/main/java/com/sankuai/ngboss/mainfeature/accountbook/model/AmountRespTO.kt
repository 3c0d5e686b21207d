package com.sankuai.ngboss.mainfeature.accountbook.model

/** 收支汇总金额（分） */
data class AmountRespTO(
    var incomeAmount: Long = 0,
    var expensesAmount: Long = 0,
    var bookkeepingIncomeAmout: Long = 0
)
