package com.sankuai.ngboss.mainfeature.setting.model

/** How orders are taken in the single business mode (value of the business modes setting). */
enum class TableModeType(val code: String) {
    FAST("1"),
    TABLE("2"),
    TABLE_DIRECT("3")
}
