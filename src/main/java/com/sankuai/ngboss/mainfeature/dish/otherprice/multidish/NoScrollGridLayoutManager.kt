package com.sankuai.ngboss.mainfeature.dish.otherprice.multidish

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/**
 * A grid that never scrolls by itself, for a price grid laid out in full inside a scrolling page.
 */
class NoScrollGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
