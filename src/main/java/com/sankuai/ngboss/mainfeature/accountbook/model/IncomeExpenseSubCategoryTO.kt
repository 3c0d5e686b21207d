package com.sankuai.ngboss.mainfeature.accountbook.model

/**
 * 收支子类目（账目）：distribute 为总部下发（不能改删），canOperate 为能否修改（自动记账用的不能）
 */
data class IncomeExpenseSubCategoryTO(
    var id: Long? = null,
    var name: String? = null,
    var categoryId: Long? = null,
    var rank: Int = 0,
    var distribute: Boolean? = false,
    var canOperate: Boolean = true
)
