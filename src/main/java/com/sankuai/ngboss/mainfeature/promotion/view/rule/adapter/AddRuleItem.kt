package com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter

/**
 * 规则列表末尾的“添加下一个规则”行
 */
data class AddRuleItem(val ruleText: String)
