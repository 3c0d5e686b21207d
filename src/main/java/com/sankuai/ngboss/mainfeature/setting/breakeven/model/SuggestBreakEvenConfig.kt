package com.sankuai.ngboss.mainfeature.setting.breakeven.model

/**
 * The server's recommendation: the gross margin rate (hundredths of a percent) with the cost and
 * turnover (fen) behind it, and a tip to show beside one of the two modes.
 */
data class SuggestBreakEvenConfig(
    var suggestMarginRate: Int? = null,
    var suggestMarginCost: Long? = null,
    var suggestMarginTurnOver: Long? = null,
    var toastPosition: Int? = null,
    var toastMsg: String? = null
)
