package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The hot messages card of the home page; it shows only with items.
 */
class HotMessageTO {
    var items: List<Any>? = null
}
