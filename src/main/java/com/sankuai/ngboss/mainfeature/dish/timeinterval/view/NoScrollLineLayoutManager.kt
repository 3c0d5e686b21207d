package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View

/**
 * A vertical list that scrolls only when scrollEnabled; a list inside a scrolling page passes
 * false, so the page scrolls instead. Such a list is measured with no height limit, and it then
 * reads no height, so it lays out every row rather than only those that fit the page's space left.
 */
class NoScrollLineLayoutManager(context: Context?, private val scrollEnabled: Boolean) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun getHeight(): Int =
        if (!scrollEnabled && heightMode == View.MeasureSpec.UNSPECIFIED) 0 else super.getHeight()
}
