package com.sankuai.ngboss.mainfeature.dish.otherprice.multidish

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/**
 * A grid that lays out all its rows and never scrolls itself, for price grids inside a scrolling
 * page.
 */
class NoScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean = false
}
