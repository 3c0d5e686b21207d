package com.sankuai.ngboss.mainfeature.accountbook.model

/** 收支类目，带其子类目 */
data class IncomeExpenseCategoryTO(
    var id: Long? = null,
    var name: String? = null,
    var url: String? = null,
    var settlementDirection: Int = BookDetailTO.OUTTYPE,
    var subCategories: List<IncomeExpenseSubCategoryTO>? = null
)
