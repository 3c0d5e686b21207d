package com.sankuai.ngboss.mainfeature.dish.otherprice

import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil

/**
 * The store's other-price switch as the bindings and the time-menu pages read it; the settings
 * themselves are kept in OtherPriceUtil.
 */
class OtherPriceConfig private constructor() {

    fun isEnabled(): Boolean = OtherPriceUtil.isEnabled()

    /** Whether the other-price rows show. */
    fun isVisible(): Boolean = OtherPriceUtil.isEnabled()

    companion object {
        @JvmField
        val instance = OtherPriceConfig()
    }
}
