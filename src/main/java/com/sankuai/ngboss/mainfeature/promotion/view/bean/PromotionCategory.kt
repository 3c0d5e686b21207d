package com.sankuai.ngboss.mainfeature.promotion.view.bean

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/**
 * The campaign list's tabs by status; the code is the tab's page index (and the row in the
 * category wheel).
 */
enum class PromotionCategory(val code: Int, val label: String) : WheelDataSource {
    ALL(0, "全部活动"),
    ONGOING(1, "进行中"),
    NOT_STARTED(2, "未开始"),
    OVER(3, "已结束");

    override fun getContent(): String = label

    companion object {
        /** The category of this label; an unknown label is all campaigns. */
        @JvmStatic
        fun find(label: String?): PromotionCategory = values().firstOrNull { it.label == label } ?: ALL

        @JvmStatic
        fun codeOf(label: String?): Int = find(label).code
    }
}
