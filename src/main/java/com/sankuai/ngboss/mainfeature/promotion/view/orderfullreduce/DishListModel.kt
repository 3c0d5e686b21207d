package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel

/** Dish picker settings of the order-full-reduce scope: the given dishes come preselected. */
class DishListModel(private val dishIds: List<Long>) : DefaultDishModel() {

    override fun selectedIds(): List<Long> = dishIds
}
