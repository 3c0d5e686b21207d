package com.sankuai.ngboss.mainfeature.accountbook.model.bean

/** One choice of the account book's pickers (a category, sub-category or account): its id and name. */
data class ClassifyItem(
    val classifyId: Long,
    val classifyName: String
)
