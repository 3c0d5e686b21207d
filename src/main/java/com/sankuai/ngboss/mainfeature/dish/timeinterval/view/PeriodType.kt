package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

/**
 * Which range the period dialog edits: the whole sale date range, a date excluded from it, or a
 * date forced on sale.
 */
enum class PeriodType {
    TOTAL,
    EXCLUDE,
    FORCE_EFFECTIVE
}
