package com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel

/** Dish picker settings of the order-discount scope: the given dishes come preselected. */
class SelectionDataSource(private val dishIds: List<Long>) : DefaultDishModel() {

    override fun selectedIds(): List<Long> = dishIds
}
