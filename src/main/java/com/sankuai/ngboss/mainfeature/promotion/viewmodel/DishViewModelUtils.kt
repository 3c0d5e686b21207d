package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.mainfeature.promotion.model.DiscountDishItem

/**
 * 活动菜品列表的查找工具
 */
object DishViewModelUtils {

    /** The position of the dish whose extension id is [dishId], or -1. */
    @JvmStatic
    fun indexOfDishId(dishList: List<DiscountDishItem>, dishId: Long): Int =
        dishList.indexOfFirst { it.dish.id == dishId }
}
