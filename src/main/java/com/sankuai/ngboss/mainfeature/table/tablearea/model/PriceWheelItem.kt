package com.sankuai.ngboss.mainfeature.table.tablearea.model

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource

/** A price type in the price wheel. */
class PriceWheelItem(val code: Int, val name: String?) : WheelDataSource {
    override fun getContent(): String = name ?: ""
}
