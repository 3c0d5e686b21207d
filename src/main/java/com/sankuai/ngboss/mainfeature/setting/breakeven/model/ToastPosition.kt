package com.sankuai.ngboss.mainfeature.setting.breakeven.model

/**
 * Which gross-margin mode a value belongs to: the recommended margin or the one the user typed.
 * It is both the saved marginType and the place where the server's tip is shown.
 */
enum class ToastPosition(val value: Int) {
    RECOMMEND(1),
    MANUAL(2)
}
