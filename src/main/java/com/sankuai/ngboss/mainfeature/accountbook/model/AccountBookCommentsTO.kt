package com.sankuai.ngboss.mainfeature.accountbook.model

/** 常用备注 */
data class AccountBookCommentsTO(
    var remark: List<String?> = emptyList()
)
