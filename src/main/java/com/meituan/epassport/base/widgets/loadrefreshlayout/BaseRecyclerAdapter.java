package com.meituan.epassport.base.widgets.loadrefreshlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A list adapter of itemCount rows that a subclass makes and binds; it tells the refresh layout
 * when its last row comes into view, and keeps the load-more state the layout sets.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int itemCount;
    private boolean loading;
    private boolean loadingMore;
    private LoadMoreCallback callback;

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        this.itemCount = count;
        notifyDataSetChanged();
    }

    public void setCallback(LoadMoreCallback callback) {
        this.callback = callback;
    }

    /**
     * Whether a page is loading, and whether that load is for more rows (rather than a refresh).
     */
    public void setLoading(boolean loading, boolean loadMore) {
        this.loading = loading;
        this.loadingMore = loading && loadMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (callback != null && holder.getAdapterPosition() == itemCount - 1) {
            callback.onLoadMore();
        }
    }

    public interface LoadMoreCallback {
        void onLoadMore();
    }
}
