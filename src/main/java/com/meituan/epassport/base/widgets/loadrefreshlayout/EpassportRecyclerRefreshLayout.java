/*
 * Refresh layout that finds the first RecyclerView among its descendants after layout and connects
 * it to the parent's load-more flow. Once found, a BaseRecyclerAdapter receives the parent's
 * loadMoreCallback, and a scroll listener asks the parent to check for more. isAtBottom,
 * setLoading and loadMore all act through that RecyclerView and do nothing while none is bound.
 */
package com.meituan.epassport.base.widgets.loadrefreshlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class EpassportRecyclerRefreshLayout extends EpassportRefreshLayout {

    private RecyclerView recyclerView;


    public EpassportRecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public EpassportRecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Binding waits for layout so the children exist. Each layout pass searches again until a
        // RecyclerView is found, and none after that.
        if (null == recyclerView) {
            bindRecyclerView(this);
        }
    }

    // Searches the view tree for the first RecyclerView and hooks up the adapter and scroll listener.
    private void bindRecyclerView(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() <= 0) {
            return;
        }
        int index = 0;
        while (index < group.getChildCount()) {
            View child = group.getChildAt(index);
            // Depth-first in child index order: a child is tested before its own subtree, so the
            // first match in that order is the one bound.
            if (child instanceof RecyclerView) {
                recyclerView = (RecyclerView) child;
                if (null != recyclerView.getAdapter() && (recyclerView.getAdapter()) instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter) recyclerView.getAdapter()).setCallback(loadMoreCallback);
                }

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        super.onScrolled(view, dx, dy);
                        if (EpassportRecyclerRefreshLayout.this.loadMoreEnabled) {
                            EpassportRecyclerRefreshLayout.this.checkLoadMore();
                        }

                    }

                    public void onScrollStateChanged(RecyclerView view, int newState) {
                        super.onScrollStateChanged(view, newState);
                    }
                });
                break;
            }

            bindRecyclerView(child);
            // The recursive call sets the field when it finds a match deeper down, and checking it
            // here stops this loop so only one RecyclerView is bound.
            if (null != recyclerView) {
                break;
            }
            ++index;
        }

    }

    @Override
    protected boolean isAtBottom() {
        if (recyclerView == null) {
            return false;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        // True only when the last item is visible: with 10 items the threshold is 8, so position 9
        // must show. With no items the threshold is -2, and the NO_POSITION result of -1 passes,
        // so an empty list counts as at the bottom.
        return layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 2;
    }

    @Override
    public void setLoading(boolean loading) {
        // The flag is passed with true as the second argument, while loadMore passes false.
        if (recyclerView != null
                && null != recyclerView.getAdapter()
                && (recyclerView.getAdapter()) instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
            if (loading) {
                adapter.setLoading(true, true);
            } else {
                adapter.setLoading(false, true);
            }
        }

    }

    @Override
    protected void loadMore() {
        if (recyclerView != null
                && null != recyclerView.getAdapter()
                && (recyclerView.getAdapter()) instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) recyclerView.getAdapter()).setLoading(true, false);
        }

    }
}
