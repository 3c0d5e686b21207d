package com.sankuai.ngboss.mainfeature.accountbook.model

/** 新建结果：新记录的 id */
data class CreateRespTO(
    var id: Long? = null
)
