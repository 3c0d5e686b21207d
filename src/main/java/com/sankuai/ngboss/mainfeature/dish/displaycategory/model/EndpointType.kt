package com.sankuai.ngboss.mainfeature.dish.displaycategory.model

/**
 * The ordering endpoints whose category group can be set; the POS always shows the base categories
 * without a tip.
 */
enum class EndpointType(val code: Int, val label: String) {
    POS(1, "收银POS"),
    SCAN_ORDER(2, "扫码点餐"),
    SELF_ORDER(3, "自助点餐机"),
    WAITER_APP(4, "点菜宝");

    companion object {
        @JvmStatic
        fun of(code: Int?): EndpointType? = values().firstOrNull { it.code == code }
    }
}
