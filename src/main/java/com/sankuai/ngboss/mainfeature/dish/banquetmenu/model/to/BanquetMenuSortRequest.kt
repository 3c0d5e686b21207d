package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * The new order of banquet menus: each id with its 1-based rank.
 */
class BanquetMenuSortRequest(val items: List<BanquetSortItem>) {
    class BanquetSortItem(val id: Long?, val rank: Int)
}
