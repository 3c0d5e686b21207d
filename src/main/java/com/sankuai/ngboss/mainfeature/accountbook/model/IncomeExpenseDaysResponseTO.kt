package com.sankuai.ngboss.mainfeature.accountbook.model

/** 按日（或按月）的收支合计列表，新的在前 */
data class IncomeExpenseDaysResponseTO(
    var dayAmountVOs: List<DayAmountVO>? = null
)
