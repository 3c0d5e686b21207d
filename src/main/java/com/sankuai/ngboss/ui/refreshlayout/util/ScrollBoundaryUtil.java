/*
 * Answers whether a content view is at its top or at its bottom. If the view can still scroll that
 * way, the answer is no. Otherwise, given a touch point, the child under that point is asked the
 * same question recursively, with the point moved into that child's coordinates.
 */
package com.sankuai.ngboss.ui.refreshlayout.util;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Whether a content view is scrolled to its top or bottom. With a touch point, a plain container
 * is looked into and the child under the point decides.
 */
public final class ScrollBoundaryUtil {

    private ScrollBoundaryUtil() {
    }

    public static boolean canRefresh(View content, PointF touchPoint) {
        if (content.canScrollVertically(-1)) {
            return false;
        }
        View child = childUnder(content, touchPoint);
        return child == null || canRefresh(child, offsetInto(content, child, touchPoint));
    }

    public static boolean canLoadMore(View content, PointF touchPoint, boolean loadMoreEnabled) {
        if (!loadMoreEnabled || content.canScrollVertically(1)) {
            return false;
        }
        View child = childUnder(content, touchPoint);
        // Passes true because the enabled check has already passed at this level.
        return child == null || canLoadMore(child, offsetInto(content, child, touchPoint), true);
    }

    private static View childUnder(View content, PointF touchPoint) {
        if (touchPoint == null || !(content instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) content;
        // Walks the children from last to first, so the child drawn on top wins where children
        // overlap.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            // Moves the point into the child's frame: a touch at y 50 in a parent scrolled by 100,
            // over a child whose top is 120, gives y 30 inside the child.
            float x = touchPoint.x + group.getScrollX() - child.getLeft();
            float y = touchPoint.y + group.getScrollY() - child.getTop();
            if (child.getVisibility() == View.VISIBLE
                    && x >= 0 && y >= 0 && x < child.getWidth() && y < child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    private static PointF offsetInto(View parent, View child, PointF point) {
        return new PointF(point.x + parent.getScrollX() - child.getLeft(),
                point.y + parent.getScrollY() - child.getTop());
    }
}
