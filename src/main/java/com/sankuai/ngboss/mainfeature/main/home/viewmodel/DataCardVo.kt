package com.sankuai.ngboss.mainfeature.main.home.viewmodel

/**
 * The home page's data cards; the supply chain card carries the organisations the cards are
 * queried for.
 */
class DataCardVo {
    var supplyChainCardVo: SupplyCardVO? = null
}
