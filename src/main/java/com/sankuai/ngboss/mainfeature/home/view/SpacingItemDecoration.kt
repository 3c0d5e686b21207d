/*
 * Adds the given pixel gap below every item, including the last, and leaves the other sides at
 * zero.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class SpacingItemDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomSpacing
    }
}
