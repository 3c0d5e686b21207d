package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.ui.select.SelectableItem

/**
 * Which of the dish library's prices a time menu's dishes take over: all of them, the sale and
 * member prices, or the other prices.
 */
enum class SyncType(val label: String) : SelectableItem {
    SYNC_ALL("全部价格"),
    SYNC_BASE("售卖价和会员价"),
    SYNC_OTHER("其他价格");

    override fun getItemName(): String = label
}
