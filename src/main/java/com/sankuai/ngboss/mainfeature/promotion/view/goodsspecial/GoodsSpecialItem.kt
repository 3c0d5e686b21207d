package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

/** Detail-page header of a campaign's applicable dishes, with the number still available. */
data class GoodsSpecialItem(val dishCount: Int) {
    fun getTitle(): String = "适用菜品($dishCount)"
}
