package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel

/** Dish picker settings of a goods-discount rule: the given dishes come preselected. */
class DishPickerDataSource(private val dishIds: List<Long>) : DefaultDishModel() {

    override fun selectedIds(): List<Long> = dishIds
}
