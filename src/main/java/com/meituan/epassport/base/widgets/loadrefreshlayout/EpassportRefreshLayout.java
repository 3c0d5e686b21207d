/*
 * Adds a load-more gate to SwipeRefreshLayout. The adapter's last-row callback, held in
 * loadMoreCallback, runs checkLoadMore, which starts a page only when load-more is enabled,
 * nothing is loading or refreshing, more pages remain and the subclass reports the bottom. A
 * started load stays pending until setRefreshing(false) or setNoMore clears it.
 */
package com.meituan.epassport.base.widgets.loadrefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull to refresh, plus load-more: once enabled, reaching the end of the list (isAtBottom)
 * shows the loading state (setLoading) and asks the listener for the next page, one page at a
 * time, until setNoMore.
 */
public abstract class EpassportRefreshLayout extends SwipeRefreshLayout {

    protected boolean loadMoreEnabled;
    private boolean loadingMore;
    private boolean noMore;
    private OnLoadListener onLoadListener;

    protected final BaseRecyclerAdapter.LoadMoreCallback loadMoreCallback = () -> {
        if (loadMoreEnabled) {
            checkLoadMore();
        }
    };

    public EpassportRefreshLayout(Context context) {
        this(context, null);
    }

    public EpassportRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void setLoadEnable(boolean enable) {
        loadMoreEnabled = enable;
        if (enable) {
            // Enabling again forgets an earlier setNoMore; disabling leaves noMore as it was.
            noMore = false;
        }
    }

    public void setNoMore() {
        noMore = true;
        loadingMore = false;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            // Ending a refresh also ends a pending load-more.
            loadingMore = false;
        }
    }

    protected void checkLoadMore() {
        // Any one of these stops the load; loadingMore keeps a repeated last-row callback from
        // asking for the same page twice.
        if (loadingMore || noMore || !loadMoreEnabled || isRefreshing() || !isAtBottom()) {
            return;
        }
        // Set before the calls below, so a callback that re-enters checkLoadMore returns at once.
        loadingMore = true;
        loadMore();
        setLoading(true);
        if (onLoadListener != null) {
            onLoadListener.loadMore();
        }
    }

    protected abstract boolean isAtBottom();

    public abstract void setLoading(boolean loading);

    protected abstract void loadMore();
}
