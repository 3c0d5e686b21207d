package com.sankuai.ngboss.mainfeature.setting.breakeven.model

/**
 * The saved break-even setting: the margin mode (ToastPosition value), the gross margin rate in
 * hundredths of a percent (1..9999), and the cost and turnover (fen) it was worked out from.
 */
data class BreakEvenConfig(
    var marginType: Int? = null,
    var marginRate: Int? = null,
    var cost: Long? = null,
    var turnover: Long? = null
)
