/*
 * Wraps a ListDataAdapter delegate as a RecyclerView adapter and forwards every holder, id and
 * view-type callback to it. After detach, each callback falls back to a default: zero items, the
 * position as id and type, or a null holder. The adapter registers its own observer, so any notify
 * call sets dirty, and getItemCount then reloads the delegate's data before reading the count. The
 * dispatch methods send notify calls directly on the main thread. From other threads they post
 * them through the React context's UI queue thread.
 */
package com.meituan.android.mrn.component.list;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.android.mrn.component.list.item.FullSpanItemView;

public class ListAdapter2<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements Filterable {

    /**
     * Receives notify calls made off the main thread; once detach sets it to null, those calls are
     * dropped.
     */
    private ThemedReactContext uiQueue = null;

    /**
     * Set by DataChangeObserver on every change notification and cleared only in
     * onAttachedToRecyclerView.
     */
    private boolean dirty = false;

    private ListDataAdapter<T> delegate;

    public ListAdapter2(ThemedReactContext q, ListDataAdapter<T> adpt) {
        uiQueue = q;
        delegate = adpt;
        // Registering an observer on itself means every notify call, including those from the
        // dispatch methods, marks the data as changed.
        this.registerAdapterDataObserver(new DataChangeObserver());
    }

    public void detach() {
        uiQueue = null;
        delegate = null;
    }

    @Override
    public int getItemCount() {
        // While dirty is set, each count query reloads the delegate, so the count reflects data
        // changed before the last notify.
        if (dirty) {
            refreshDelegate();
        }
        if (delegate != null) {
            return delegate.getItemCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (delegate != null) {
            return delegate.getItemIdAt(position);
        }
        // With no delegate the position doubles as the id, e.g. position 4 gives id 4;
        // getItemViewType does the same for types.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (delegate != null) {
            return delegate.getViewTypeAt(position);
        }
        return position;
    }

    @Override
    public void onViewRecycled(T holder) {
        if (delegate != null) {
            delegate.onHolderRecycled(holder);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(T holder) {
        if (delegate != null) {
            return delegate.onHolderFailedToRecycle(holder);
        } else {
            return super.onFailedToRecycleView(holder);
        }
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        if (delegate != null) {
            return delegate.createHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        if (delegate != null) {
            delegate.bindHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (delegate != null) {
            // Loads the delegate's data as soon as a RecyclerView takes this adapter, and clears
            // dirty so getItemCount need not reload it.
            delegate.refreshData();
            dirty = false;
        }
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // 修正 LayoutParams.fullSpan 属性
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
            // False is set explicitly rather than left as is, so a view whose params were set to
            // full span earlier does not keep spanning all columns.
            if (holder.itemView instanceof FullSpanItemView) {
                layoutParams.setFullSpan(true);
            } else {
                layoutParams.setFullSpan(false);
            }
        }
    }

    protected void refreshDelegate() {
        if (delegate != null) {
            delegate.refreshData();
        }
    }

    public void dispatchDataSetChanged() {
        // Each dispatch method follows this pattern: notify now on the main thread, otherwise post
        // the same notify call, with the final arguments captured, to the UI queue.
        if (this.isOnMainThread()) {
            this.notifyDataSetChanged();
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void dispatchRangeInserted(final int positionStart, final int itemCount) {
        if (this.isOnMainThread()) {
            this.notifyItemRangeInserted(positionStart, itemCount);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeInserted(positionStart, itemCount);
                }
            });
        }
    }

    public void dispatchRangeRemoved(final int positionStart, final int itemCount) {
        if (this.isOnMainThread()) {
            this.notifyItemRangeRemoved(positionStart, itemCount);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }
    }

    public void dispatchItemChanged(final int position) {
        if (this.isOnMainThread()) {
            this.notifyItemChanged(position);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(position);
                }
            });
        }
    }

    public void dispatchRangeChanged(final int positionStart, final int itemCount) {
        if (this.isOnMainThread()) {
            this.notifyItemRangeChanged(positionStart, itemCount);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeChanged(positionStart, itemCount);
                }
            });
        }
    }

    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void postToUiQueue(ThemedReactContext q, Runnable r) {
        // A null queue (after detach) silently discards the notification.
        if (q == null) return;
        q.runOnUiQueueThread(r);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new ListFilter whose source stays unset until setSource is called on
        // it.
        return new ListFilter(this);
    }

    /**
     * Ignores positions and payloads; every kind of change only sets dirty.
     */
    class DataChangeObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            dirty = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            dirty = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            dirty = true;
        }
    }
}
