package com.sankuai.ngboss.mainfeature.accountbook.model

/** 类目下的记账规则 */
data class AccountRuleTO(
    var categoryId: Int = 0,
    var ruleType: Int = 0,
    var subRules: List<AccountBookSubRuleTO>? = null
)
