package com.sankuai.ngboss.mainfeature.table.tablearea.model

/**
 * What an area can be set to: the dish categories on sale in the store, the price types, and
 * whether the store must name the categories each area sells; with the area's current settings.
 */
class TableAreaAllConfigTO {
    var categoryConfig: List<CategoryConfigTO>? = null
    var priceConfigTO: PriceConfigTO? = null
    var authResultCategory: AuthResultTO? = null
    var tableAreaConfig: TableAreaConfigTO? = null

    class CategoryConfigTO {
        var categoryId: Long = 0
        var categoryName: String? = null
    }

    class PriceConfigTO {
        var priceCategoryList: List<MultiPriceConfigTO>? = null
    }

    /** A price type; code 10 is the dish's own price. */
    class MultiPriceConfigTO {
        var code: Int = 0
        var name: String? = null
    }

    class AuthResultTO {
        var authResult: Boolean? = null
    }
}
