package com.sankuai.ngboss.mainfeature.setting.breakeven.model

/**
 * The head of the break-even list: the recommendation and whether it can be chosen, the chosen
 * mode, the typed rate, the account-book categories chosen (and all there are to choose), and the
 * number of costs added by hand.
 */
class BreakEvenHeaderVO {
    var recommendEnabled: Boolean = false
    var recommendSelected: Boolean = false
    var suggestBreakEvenConfig: SuggestBreakEvenConfig? = null
    var breakEvenConfig: BreakEvenConfig? = null
    var inputRate: String? = null
    var bookExpenseList: List<BreakEvenIncomeExpenseCategory> = ArrayList()
    var allBookExpenseList: List<BreakEvenIncomeExpenseCategory>? = null
    var manualSize: Int? = null
}
