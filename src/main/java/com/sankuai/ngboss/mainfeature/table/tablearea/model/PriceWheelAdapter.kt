package com.sankuai.ngboss.mainfeature.table.tablearea.model

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The price types of the store as one wheel column. */
class PriceWheelAdapter(prices: List<TableAreaAllConfigTO.MultiPriceConfigTO>) :
    WheelAdapter<PriceWheelItem>(prices.map { PriceWheelItem(it.code, it.name) })
