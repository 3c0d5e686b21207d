package com.sankuai.ngboss.mainfeature.main.home.util

/**
 * 首页卡片共用的常量。
 */
object Constants {

    /** 饼图扇区按位置取用的颜色，与图例行（ColorPalette）的颜色一一对应。 */
    val graphColors: List<Int>
        get() = ColorPalette.shared.colors
}
