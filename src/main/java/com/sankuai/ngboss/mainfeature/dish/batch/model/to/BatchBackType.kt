package com.sankuai.ngboss.mainfeature.dish.batch.model.to

/**
 * Where the batch page sends the user back to: the dish library.
 */
enum class BatchBackType(val code: Int) {
    DISH_LIBRARY(1)
}
