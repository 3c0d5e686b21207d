package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

/**
 * What a TimeEditItem shows: a time slot (shown as "HH:mm") or a date range.
 */
enum class TimeEditItemType {
    TIME,
    DATE
}
