package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * A vertical list that scrolls only when scrollEnabled; a list inside a scrolling page passes
 * false, so the page scrolls instead.
 */
class NoScrollLineLayoutManager(context: Context?, private val scrollEnabled: Boolean) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
