package com.sankuai.ngboss.mainfeature.accountbook.model

/** 编辑一条流水所需的全部数据 */
data class BookDetailBundle(
    val bookDetail: BookDetailTO,
    val incomeExpenseCategoryList: IncomeExpenseCategoryResponseTO,
    val accountList: List<AccountTO>,
    val accountBookCommentList: List<String>,
    val accountBookUserList: List<AccountBookUserTO>
)
