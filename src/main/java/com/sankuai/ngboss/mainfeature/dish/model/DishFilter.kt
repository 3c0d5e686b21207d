package com.sankuai.ngboss.mainfeature.dish.model

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType

/**
 * Which dishes a parameter page's dish picker starts from: the dishes already linked (ids, also
 * named dishIds), whether they are filtered out, and the query to load (null: the default one).
 */
abstract class DishFilter {
    open val filterType: DishFilterType
        get() = DishFilterType.NO_FILTER

    open fun getIds(): List<Long>? = getDishIds()

    open fun getDishIds(): List<Long>? = null

    open fun buildRequest(): DishCombineRequestBean? = null

    /**
     * The picker's data source for this filter: the ids are its selected dishes, or the dishes it
     * hides with FILTER.
     */
    fun toDataSource(): DishDataSource = object : DishDataSource {
        override fun getDishFilterType(): DishFilterType = this@DishFilter.filterType

        override fun dishIds(): List<Long>? = getIds()

        override fun getFilterGoodIds(): List<Long>? = if (filterType == DishFilterType.FILTER) getIds() else null

        override fun combineRequest(): DishCombineRequestBean? = buildRequest()
    }
}
