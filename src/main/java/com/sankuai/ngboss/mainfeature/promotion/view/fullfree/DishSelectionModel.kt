package com.sankuai.ngboss.mainfeature.promotion.view.fullfree

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType

/**
 * Spec picker of the order-full-free editor, the given ids preselected. The dishes that earn the
 * gift ([forApplyDish]) may include combos; the free dishes are plain dishes only. Weighed and
 * market-priced dishes are left out of both.
 */
class DishSelectionModel(private val forApplyDish: Boolean, private val dishIds: List<Long>) : DefaultDishModel() {

    override fun getDishSelectType(): DishSelectType = DishSelectType.SKU

    override fun selectedIds(): List<Long> = dishIds

    override fun combineRequest(): DishCombineRequestBean {
        val query = DishFilterQuery()
        query.showCanWeighGoods = 0
        query.showPriceChangeGoods = 0
        query.showOnlyComboOnlyGoods = 0
        query.showComboGoods = if (forApplyDish) 1 else 0
        val request = DishCombineRequestBean()
        request.orQuery = query
        return request
    }
}
