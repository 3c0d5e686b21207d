/*
 * Holds one third-party business entry; the three flags compare its nullable type and status with
 * fixed codes.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 首页第三方业务卡片的一项（美团外卖或美团线上门店）：关联与营业状态、名称、说明与入口。
 */
class ThirdPartBusinessInfoTO {
    var businessType: Int? = null
    var businessName: String? = null
    var businessDesc: String? = null
    var businessUrl: String? = null
    var businessStatus: Int? = null
    var isCorrelated: Boolean = false

    val isTakeAway: Boolean get() = businessType == TAKE_AWAY

    val isMeituanStore: Boolean get() = businessType == MEITUAN_STORE

    // A null businessStatus gives false, since null never equals ON_BUSINESS.
    val isOnBussiness: Boolean get() = businessStatus == ON_BUSINESS

    companion object {
        /**
         * TAKE_AWAY and ON_BUSINESS share the value 1 but are checked against different fields.
         */
        const val TAKE_AWAY = 1
        const val MEITUAN_STORE = 2
        const val ON_BUSINESS = 1
    }
}
