package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The 24 hours of a day, "00" to "23". */
class HourWheelAdapter : WheelAdapter<HourItem>((0..23).map { HourItem(String.format("%02d", it)) })
