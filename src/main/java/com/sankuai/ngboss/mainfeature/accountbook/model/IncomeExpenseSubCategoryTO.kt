package com.sankuai.ngboss.mainfeature.accountbook.model

/** 收支子类目（账目） */
data class IncomeExpenseSubCategoryTO(
    var id: Long? = null,
    var name: String? = null,
    var categoryId: Long? = null,
    var rank: Int = 0
)
