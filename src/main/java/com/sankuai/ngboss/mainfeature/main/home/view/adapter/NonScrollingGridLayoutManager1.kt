package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/** Grid layout manager whose canScrollVertically() always reports false, keeping the grid from scrolling. */
class NonScrollingGridLayoutManager1(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    /**
     * Returns a constant, independent of spanCount, item count or layout state.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
