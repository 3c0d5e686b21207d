package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType

/** Spec (SKU) picker of the addition dishes: one or many, the given SKUs preselected. */
class SkuDishSource(private val singleSelect: Boolean, private val skuIds: List<Long>) : DefaultDishModel() {

    override fun getDishSelectType(): DishSelectType = DishSelectType.SKU

    override fun selectedIds(): List<Long> = skuIds

    override fun getSelectMode(): Int = if (singleSelect) 1 else 0
}
