package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/** One hour of the settlement-time wheel: hour is two digits ("05"). */
data class HourItem(val hour: String) : WheelDataSource {
    override fun getContent(): String = "${hour}时"
}
