package com.sankuai.ngboss.mainfeature.setting.breakeven.model

import com.sankuai.ngboss.ui.select.SelectableItem

/**
 * An expense category of the account book counted as a fixed cost (its id and name).
 */
data class BreakEvenIncomeExpenseCategory(
    var categoryId: Long? = null,
    var categoryName: String = ""
) : SelectableItem {

    val name: String?
        get() = categoryName

    override fun getItemName(): String = categoryName
}
