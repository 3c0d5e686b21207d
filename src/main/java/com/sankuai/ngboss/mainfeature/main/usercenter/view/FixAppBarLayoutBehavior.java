/*
 * Adds a check to AppBarLayout's default scroll handling. After each nested scroll and pre-scroll
 * step, it looks at whether a non-touch scroll is pushing the bar toward an end it has already
 * reached. If so, it stops that non-touch scroll on the scrolling view.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * App bar behaviour that stops the list's fling when the bar starts a new nested scroll, so a
 * fling left running by the list doesn't make the collapsed bar jump back.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Constructors for code and for layout XML, where CoordinatorLayout creates the behaviour from
     * its class name.
     */
    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Both callbacks let the default behaviour move the bar first, so the check sees the
        // offset after this step.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
            int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    /**
     * Offset 0 is fully expanded and minus the total scroll range is fully collapsed. For example,
     * with a range of 300, a step with dy 12 at offset -300 is stopped, while at -150 it
     * continues. A step with dy -8 is stopped only at offset 0.
     */
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        // Only non-touch steps are checked, so a finger drag is never stopped here.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currOffset = getTopAndBottomOffset();
            if ((dy < 0 && currOffset == 0) || (dy > 0 && currOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
