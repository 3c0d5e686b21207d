package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

/**
 * Called with a TimeEditItem's data when its delete button is tapped.
 */
interface OnDeleteListener {
    fun onDelete(data: TimeIntervalData?)
}
