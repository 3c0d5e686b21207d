package com.sankuai.ngboss.ui.lifecycle;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the home page; it stops its spinner when it leaves the window,
 * so a page that comes back shows no refresh left running.
 */
public class LifecycleAwareSwipeRefreshLayout extends SwipeRefreshLayout {

    public LifecycleAwareSwipeRefreshLayout(Context context) {
        super(context);
    }

    public LifecycleAwareSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        setRefreshing(false);
        super.onDetachedFromWindow();
    }
}
