package com.sankuai.ngboss.mainfeature.accountbook.model

/** 一页收支流水 */
data class BookDetailResponseTO(
    var bookDetails: List<BookDetailTO>? = null,
    var total: Int = 0
)
