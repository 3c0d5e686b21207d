package com.sankuai.ngboss.mainfeature.dish.batch.view

import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource

/**
 * What a batch dish picker offers, as DishDataSource's defaults give it: every dish, none selected
 * at start, any number of them; a batch page narrows it.
 */
open class BatchDishAdapter : DishDataSource
