package com.sankuai.ngboss.mainfeature.setting.breakeven.model

/**
 * The break-even page's data as the server keeps it: the recommendation, the saved setting, the
 * account-book categories counted as fixed costs, and the costs added by hand.
 */
class BEPConfigTO {
    var suggestBreakEvenConfig: SuggestBreakEvenConfig? = null
    var breakEvenConfig: BreakEvenConfig? = null
    var breakEvenIncomeExpenseCategories: List<BreakEvenIncomeExpenseCategory>? = null
    var breakEvenExpense: MutableList<BreakEvenExpense>? = null
}
