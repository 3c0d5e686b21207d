package com.sankuai.ngboss.mainfeature.promotion.view.base

import com.sankuai.ngboss.mainfeature.promotion.view.bean.DiscountTypeItem
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The goods full-reduce discount-type wheel: every-full or ladder. */
class DiscountTypeSource : WheelAdapter<DiscountTypeItem>(DiscountTypeItem.values().toList()) {
    val items: List<DiscountTypeItem>
        get() = firstLevelData
}
