package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import java.io.Serializable

/**
 * A dish in a time-interval menu being edited: the dish, and one price entry per spec (the prices
 * the menu sells it at). priceType is the menu's PriceCategory value.
 */
class TimeIntervalDishItem(var dish: DishItemVO? = null) : Serializable {
    var spuId: Long = dish?.spuId ?: 0L

    /** The dish's id (its spu id). */
    val dishId: Long
        get() = spuId
    var goodsType: Int? = dish?.type
    var priceType: Int? = 0
    var priceDataList: List<DishPriceData> = ArrayList()

    /** The row's title: the dish name. */
    val title: String?
        get() = dish?.name

    /** The price rows shown under the dish. */
    val prices: List<DishPriceData>
        get() = priceDataList
}
