package com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean

/**
 * A spec's prices in a dish's price list: the same thing as DishPriceData, under the name the
 * time-menu rows register it by.
 */
typealias OtherPriceBean = DishPriceData
