package com.sankuai.ngboss.mainfeature.accountbook.view

import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO

/**
 * One day (or month) of the account book home list: its income and expense totals (fen) and, once
 * loaded, its entries.
 */
data class AccountBookHomeCategory(
    val day: Long,
    val incomeAmount: Long,
    val expensesAmount: Long
) {
    var details: List<BookDetailTO> = emptyList()
}
