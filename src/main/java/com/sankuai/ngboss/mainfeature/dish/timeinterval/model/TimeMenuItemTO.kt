package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import java.io.Serializable

/**
 * A store's time-interval menu: id, name, status (0 on), type (MenuType: dishes or categories),
 * who published it (1 the HQ), how its dishes are priced (PriceCategory), its sale time and, for a
 * category menu, its categories.
 */
class TimeMenuItemTO : Serializable {
    var poiMenuId: Long? = null
    var name: String? = null
    var status: Int? = null
    var type: Int? = null
    var publishType: Int? = null
    var priceSyncStrategy: Int? = null
    var poiSaleTimeType: Int? = null
    var poiSaleTime: PoiSaleTime? = null
    var multiSaleTime: MultiSaleTime? = null
    var categories: List<MenuCategoryTO>? = null

    /**
     * The store's single sale time: dates, weekdays (values joined by commas) and "HH:mm:ss" times.
     */
    class PoiSaleTime : Serializable {
        var saleBeginDate: Long? = null
        var saleEndDate: Long? = null
        var saleBeginTime: String? = null
        var saleEndTime: String? = null
        var saleWeek: String? = null
    }
}
