package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

/**
 * The store's business settings: the settlement (clearing) time "HH:mm:ss", the opening hours,
 * and for a chain store the headquarters' poi id.
 */
data class ShopBusinessTO(
    var poiId: Long? = null,
    var clearingTimeString: String? = null,
    var openingHours: BasicInfoTO? = null,
    var hqPoiId: Long? = null
)
