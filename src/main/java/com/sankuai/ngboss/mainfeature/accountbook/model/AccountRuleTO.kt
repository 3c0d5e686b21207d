package com.sankuai.ngboss.mainfeature.accountbook.model

/**
 * 记账类目（规则）：categoryId 为 0 时保存即新建；ruleType 为收支方向（1 收入、2 支出）；
 * subRules 为其子类目
 */
data class AccountRuleTO(
    var categoryId: Int = 0,
    var ruleType: Int = 0,
    var name: String? = null,
    var subRules: List<AccountBookSubRuleTO>? = null
)
