package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * A category of the manage list and the banquet menus in it.
 */
class BanquetMenuCategoryTO {
    var categoryId: Long? = null
    var name: String? = null
    var banquetList: List<BanquetMenuItemTO>? = null
}
