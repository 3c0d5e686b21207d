package com.sankuai.ngboss.mainfeature.setting.breakeven.model

/**
 * A fixed cost the user adds by hand: its name and monthly amount (fen). A row is valid when it
 * has both a name and an amount above 0.
 */
data class BreakEvenExpense(
    var name: String? = null,
    var cost: Long? = null
) {
    val isValid: Boolean
        get() = !name.isNullOrBlank() && (cost ?: 0L) > 0L
}
