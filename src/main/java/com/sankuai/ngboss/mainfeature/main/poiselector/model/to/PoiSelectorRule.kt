package com.sankuai.ngboss.mainfeature.main.poiselector.model.to

/**
 * The store-filter rule of the store selector: the filter keys the user can narrow by, as the
 * server's rule JSON gives them.
 */
class PoiSelectorRule {
    var rule: String? = null
}
