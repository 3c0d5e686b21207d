package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.PriceCategory
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/**
 * The wheel of a time-interval menu's price types, each shown by its text.
 */
class PriceTypeWheelAdapter(items: List<PriceCategory>) : WheelAdapter<PriceCategory>(items) {

    override fun getItemText(item: PriceCategory?): String = item?.content ?: ""
}
