package com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean

/**
 * The price entry of one spec under the name the time-menu rows register their binder for; the
 * rows hold DishPriceData.
 */
typealias OtherPriceBean = DishPriceData
