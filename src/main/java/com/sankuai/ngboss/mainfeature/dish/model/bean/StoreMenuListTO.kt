package com.sankuai.ngboss.mainfeature.dish.model.bean

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime

/**
 * The store's time-interval menus.
 */
class StoreMenuListTO {
    var menus: List<MenuListItemTO> = ArrayList()

    /**
     * One menu: its id, name, status (1 disabled) and sale time.
     */
    inner class MenuListItemTO {
        var poiMenuId: Long? = null
        var name: String? = null
        var status: Int? = null
        var multiSaleTime: MultiSaleTime? = null
    }
}
