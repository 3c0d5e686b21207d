/*
 * Finds the midpoint of the visible adapter positions and either jumps straight to the target, or
 * scrolls by a child's top offset when the target is near. The list must use a
 * LinearLayoutManager, or the casts fail.
 */
package com.sankuai.ngboss.mainfeature.table.tables.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scrolls a vertical list so that the given position moves towards the middle of the visible range.
 */
public class RecyclerScrollHelper {
    public static void centerOnPosition(RecyclerView recyclerView, int pos) {

        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        int end = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        int center = (first + end) / 2;

        int distance = pos - center;

        // The count of attached children sets the reach of offset scrolling. For example, with
        // positions 10 to 20 visible the center is 15, so pos 40 (distance 25) jumps directly.
        if (Math.abs(distance) >= recyclerView.getChildCount()) {

            recyclerView.scrollToPosition(pos);

        } else {

            if (pos < center) {
                int childIndex = Math.abs(distance);

                recyclerView.scrollBy(0, -recyclerView.getChildAt(childIndex).getTop());
            } else {

                int childIndex = Math.abs(distance);

                recyclerView.scrollBy(0, recyclerView.getChildAt(childIndex).getTop());
            }
        }
    }
}
