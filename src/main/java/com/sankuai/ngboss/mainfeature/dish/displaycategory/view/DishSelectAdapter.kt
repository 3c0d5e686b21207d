package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import com.sankuai.ngboss.mainfeature.dish.batch.view.BatchDishAdapter
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery

/**
 * The dishes offered when linking dishes to a display category: every dish, boxes and sides too.
 */
class DishSelectAdapter : BatchDishAdapter(), DishDataSource {

    override fun combineRequest(): DishCombineRequestBean {
        val query = DishFilterQuery()
        query.showBox = 1
        query.showSide = 1
        return DishCombineRequestBean.builder()
            .filterQuery(query)
            .build()
    }
}
