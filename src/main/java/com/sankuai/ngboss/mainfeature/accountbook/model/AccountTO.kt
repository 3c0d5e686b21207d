package com.sankuai.ngboss.mainfeature.accountbook.model

/** 结算账户（结算方式） */
data class AccountTO(
    var id: Long? = null,
    var settlementModeName: String? = null,
    var status: Int? = null,
    var rank: Int? = null
)
