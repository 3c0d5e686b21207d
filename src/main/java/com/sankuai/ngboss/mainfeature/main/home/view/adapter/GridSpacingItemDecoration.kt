/*
 * Sets each grid cell's offsets from its adapter position alone. The column spacing is split
 * across a row's cells so that each adjacent pair adds up to the full spacing and the columns stay
 * equal in width.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Spaces the cells of a grid with [spanCount] columns: [horizontalSpacing] between columns and
 * [verticalSpacing] between rows. With [includeEdge] the outer edges get the same spacing.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps the offsets it came with.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // This relies on each item taking one span. For example, with spanCount 3, position 4 is
        // column 1.
        val column = position % spanCount
        if (includeEdge) {
            // Example with spacing 30 and 3 columns, giving left/right per column: column 0 gets
            // 30/10, column 1 gets 20/20, column 2 gets 10/30. The gaps between columns are 10+20
            // and 20+10, and both outer edges get 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            // Only the first row gets top spacing. Every row gets bottom spacing, so each gap
            // between rows equals verticalSpacing.
            if (position < spanCount) {
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing
        } else {
            // With the same numbers, the left/right values are 0/20, 10/10 and 20/0. The inner
            // gaps are still 30 and the outer edges are 0.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            if (position >= spanCount) {
                outRect.top = verticalSpacing
            }
        }
    }
}
