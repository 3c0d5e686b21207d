package com.sankuai.ngboss.ui.refreshlayout.listener;

import android.view.View;

/**
 * Decides whether the content is at its top (may be pulled down to refresh) or at its bottom
 * (may be pulled up to load more).
 */
public interface ScrollBoundaryDecider {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
