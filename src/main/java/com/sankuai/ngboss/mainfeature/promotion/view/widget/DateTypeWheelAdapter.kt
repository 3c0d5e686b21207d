package com.sankuai.ngboss.mainfeature.promotion.view.widget

import com.sankuai.ngboss.mainfeature.promotion.view.bean.DateType
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The date-type wheel: for ever or set dates, opening on the given row. */
class DateTypeWheelAdapter(private val defaultIndex: Int) : WheelAdapter<DateType>(DateType.values().toList()) {
    override fun getDefaultIndex(): Int = defaultIndex
}
