/*
 * Holds one takeaway platform's purchase and binding data; marketGoods derives the card's buy
 * state from the first goods only.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 一个外卖业务方（bizType）的购买与绑定信息，及其可购买的商品。
 */
class WmPurchaseInfoListRespTO {
    var bizType: Int? = null
    var icon: String? = null
    var title: String? = null
    var desc: String? = null
    var isElmCard: Boolean = false
    var isBindStatus: Boolean = false
    var isPurchased: Boolean? = null
    var isExpired: Boolean? = null
    var operableInfo: OperableInfo? = null
    var bindInfo: BindInfo? = null
    // An empty list makes marketGoods null, the same as a null list, because firstOrNull returns
    // null.
    var wmMarketGoods: List<WmMarketGoodsTO>? = null

    /**
     * The first goods decides the card's buy state; null without goods.
     */
    val marketGoods: MarketGoodsState?
        get() = wmMarketGoods?.firstOrNull()?.let { MarketGoodsState(it.isExpired(), it.isNeedBuy()) }

    class OperableInfo {
        var isControl: Boolean? = null
    }

    class BindInfo {
        var bindUrl: String? = null
    }

    // A new state is built on each read of marketGoods, so it follows the goods list as it stands
    // at that moment.
    class MarketGoodsState(val isExpired: Boolean, val isNeedBuy: Boolean)
}
