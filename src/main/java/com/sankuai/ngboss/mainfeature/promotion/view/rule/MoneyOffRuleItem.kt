package com.sankuai.ngboss.mainfeature.promotion.view.rule

/**
 * The header of one tier in the money-off rule editor: the tier's index (0 for the first) and
 * whether it may be deleted, which holds while more than one tier is left.
 */
data class MoneyOffRuleItem(val index: Int, val isDeletable: Boolean) {
    val title: String
        get() = "阶梯${index + 1}"
}
