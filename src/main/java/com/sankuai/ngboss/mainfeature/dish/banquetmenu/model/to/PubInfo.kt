package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * Who published a banquet menu.
 */
class PubInfo {
    var operatorName: String? = null
}
