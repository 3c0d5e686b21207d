package com.sankuai.ngboss.mainfeature.promotion.view.base

import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The wheel of the dish picker's time-interval menus, by name. */
class WheelMenuAdapter(menus: List<StoreMenuListTO.MenuListItemTO>) : WheelAdapter<StoreMenuListTO.MenuListItemTO>(menus) {

    override fun getItemText(item: StoreMenuListTO.MenuListItemTO?): String = item?.name ?: ""
}
