package com.sankuai.ngboss.mainfeature.accountbook.model

/** 类目下的一条子规则（子类目），rank 为排序 */
data class AccountBookSubRuleTO(
    var id: Long? = null,
    var name: String? = null,
    var categoryId: Long? = null,
    var rank: Int = 0
)
