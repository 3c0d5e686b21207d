package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

/**
 * Why a banquet menu was taken off sale, by the codes the server lists in stopReason.
 */
enum class BanquetMenuStopReasonsEnum(val code: Int, val description: String) {
    DISH_STOP_SALE(1, "菜品停售"),
    DISH_DELETED(2, "菜品删除"),
    DISH_SPEC_CHANGED(3, "菜品规格变更");

    companion object {
        fun getCodeAsEnum(code: Int?): BanquetMenuStopReasonsEnum? = values().firstOrNull { it.code == code }
    }
}
