package com.sankuai.ngboss.mainfeature.dish.parameters

import com.sankuai.ngboss.mainfeature.dish.model.DishFilter
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType

/**
 * The dish picker of a lunch box: it starts from the dishes the box links already.
 */
class LunchBoxSelectCondition(private val dishIds: List<Long>) : DishFilter() {

    override val filterType: DishFilterType
        get() = DishFilterType.NO_FILTER

    override fun getDishIds(): List<Long> = dishIds
}
