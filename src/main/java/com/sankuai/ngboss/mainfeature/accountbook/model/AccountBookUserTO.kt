package com.sankuai.ngboss.mainfeature.accountbook.model

/** 账本经办人 */
data class AccountBookUserTO(
    var id: Long? = null,
    var name: String? = null
)
