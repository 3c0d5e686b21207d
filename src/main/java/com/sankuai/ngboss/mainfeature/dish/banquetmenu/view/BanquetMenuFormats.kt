package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import java.math.BigDecimal

/**
 * An amount (a percent total, a price in yuan) with two decimals, rounded half up: 33.335 gives
 * "33.34".
 */
fun Double.formatAmount(): String = BigDecimal(this.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
