package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition

/** Detail-page header of the dishes that can be bought for the added price. */
data class GoodsBuyAdditionItem(val dishCount: Int) {
    fun getTitle(): String = "加价购菜品($dishCount)"
}
