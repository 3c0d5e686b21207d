/*
 * Holds six fixed colours in one shared instance; the private constructor leaves shared as the
 * only ColorPalette.
 */
package com.sankuai.ngboss.mainfeature.main.home.util

import android.graphics.Color

/**
 * 图表与图例按位置轮流取用的颜色。
 */
class ColorPalette private constructor() {

    val colors: List<Int> = listOf(
        Color.parseColor("#FF6000"), Color.parseColor("#2F80ED"), Color.parseColor("#27AE60"),
        Color.parseColor("#F2C94C"), Color.parseColor("#9B51E0"), Color.parseColor("#EB5757")
    )

    companion object {
        // Built once with the companion, so every caller reads the same list.
        val shared = ColorPalette()
    }
}
