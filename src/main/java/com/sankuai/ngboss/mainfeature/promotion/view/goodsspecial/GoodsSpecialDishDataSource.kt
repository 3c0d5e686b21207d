package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialElementRuleTO

/** Spec picker of the special-price editor: the rules' dishes come preselected, combos by their SPU id. */
class GoodsSpecialDishDataSource(private val rules: List<GoodsSpecialElementRuleTO>) : DefaultDishModel() {

    override fun getDishSelectType(): DishSelectType = DishSelectType.SKU

    override fun selectedIds(): List<Long> = rules.mapNotNull { if (it.comboId != null) it.spuId else it.skuId }
}
