package com.sankuai.ngboss.mainfeature.promotion.view.widget

/** A tap on one of a time list's two buttons: the row's index and its text. */
interface TimeSelectCallback {
    fun onTimeClick(index: Int, time: String)
}
