package com.sankuai.ngboss.mainfeature.promotion.view.base

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType

/** Spec picker of the package editors: the package's dishes come preselected (goods by spec id, combos by SPU id). */
class GoodsPackageDishDataSource(private val dishIds: List<Long>) : DefaultDishModel() {

    override fun getDishSelectType(): DishSelectType = DishSelectType.SKU

    override fun selectedIds(): List<Long> = dishIds
}
