package com.sankuai.ngboss.mainfeature.accountbook.model

/** 收支类目树：收入类目和支出类目 */
data class IncomeExpenseCategoryResponseTO(
    var incomeCategories: List<IncomeExpenseCategoryTO>? = null,
    var expenseCategories: List<IncomeExpenseCategoryTO>? = null
)
