package com.sankuai.ngboss.ui.refreshlayout.api;

import com.sankuai.ngboss.ui.refreshlayout.listener.OnRefreshListener;

/**
 * A pull-to-refresh layout as its pages and components see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Ends the refresh that is running after {@code delayed} ms.
     */
    RefreshLayout finishRefresh(int delayed, boolean success, boolean noMoreData);

    /**
     * Starts a refresh as a pull would, and tells the listener.
     *
     * @return false when a refresh is already running
     */
    boolean autoRefresh();
}
