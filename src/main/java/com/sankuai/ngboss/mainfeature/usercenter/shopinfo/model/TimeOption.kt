package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/** One hour of the day on the time wheel that the React Native pages open: value is its number ("5"). */
data class TimeOption(val value: String) : WheelDataSource {
    override fun getContent(): String = String.format("%02d:00", value.toInt())
}

/** The 24 hours of a day, 0 to 23, each at its own row. */
class TimeOptionProvider : WheelAdapter<TimeOption>((0..23).map { TimeOption(it.toString()) })
