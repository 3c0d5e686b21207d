package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils

/** Detail-page rule of a buy-addition campaign: buy thresholdCount, add additionalPrice (fen); dishCount applicable dishes. */
data class GoodsBuyAdditionHeaderItem(val thresholdCount: Int?, val additionalPrice: Long?, val dishCount: Int) {
    fun getRuleStr(): String = "购买${thresholdCount ?: 0}份适用菜品，加${NgPriceUtils.getMoneyStr(additionalPrice ?: 0L)}元换购\n适用菜品($dishCount)"
}
