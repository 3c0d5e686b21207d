package com.sankuai.ngboss.mainfeature.accountbook.model.bean

import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO

/** 新增或修改流水的请求体 */
data class AccountBookAddRequest(
    var bookDetails: List<BookDetailTO?> = emptyList()
)
