package com.sankuai.ngboss.mainfeature.accountbook.model

/**
 * 收支类目，带其子类目（rules）：direction 1 收入、2 支出；dealing 非 0 为往来（借贷）类目；
 * canAdd 为能否添加子类目（自动记账的类目不能）
 */
data class IncomeExpenseCategoryTO(
    var id: Long = 0,
    var name: String? = null,
    var imgUrl: String? = null,
    var direction: Int = BookDetailTO.OUTTYPE,
    var dealing: Int = 0,
    var canAdd: Boolean = true,
    var rules: List<IncomeExpenseSubCategoryTO>? = null
)
