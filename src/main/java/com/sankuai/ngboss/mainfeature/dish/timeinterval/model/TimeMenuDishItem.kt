package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

/**
 * A dish row of a time menu's detail list: the same row as TimeIntervalDetail.
 */
typealias TimeMenuDishItem = TimeIntervalDetail
