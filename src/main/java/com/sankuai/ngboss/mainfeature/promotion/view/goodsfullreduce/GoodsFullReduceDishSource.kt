package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce

import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType

/**
 * Spec picker of the goods full-reduce editor, the given ids preselected. The applicable goods
 * ([isGoods]) may include combos; the reduce dishes are plain dishes only. Weighed and
 * market-priced dishes are left out of both.
 */
class GoodsFullReduceDishSource(private val isGoods: Boolean, private val dishIds: List<Long>) : DefaultDishModel() {

    override fun getDishSelectType(): DishSelectType = DishSelectType.SKU

    override fun selectedIds(): List<Long> = dishIds

    override fun combineRequest(): DishCombineRequestBean {
        val query = DishFilterQuery()
        query.showCanWeighGoods = 0
        query.showPriceChangeGoods = 0
        query.showOnlyComboOnlyGoods = 0
        query.showComboGoods = if (isGoods) 1 else 0
        val request = DishCombineRequestBean()
        request.orQuery = query
        return request
    }
}
