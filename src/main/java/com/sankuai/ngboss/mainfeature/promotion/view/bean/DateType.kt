package com.sankuai.ngboss.mainfeature.promotion.view.bean

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/**
 * Whether a campaign runs for ever or between set dates; the labels are StoreCampaignTO.dateType's
 * texts, and the code is the row in the date-type wheel.
 */
enum class DateType(val code: Int, val label: String) : WheelDataSource {
    NO_LIMIT(0, "永久有效"),
    CUSTOM_LIMIT(1, "自定义");

    override fun getContent(): String = label
}
