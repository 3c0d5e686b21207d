package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * The banquet menus of the store, by category.
 */
class BanquetMenuListTO {
    var categories: List<BanquetMenuCategoryTO>? = null
}
