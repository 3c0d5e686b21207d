/*
 * Embeds a vertical RecyclerViewCompat in the pull-to-refresh base and adds two more LoadingViews:
 * one wrapped in a FrameLayout and passed to recyclerView.a under a key, the other held in
 * footerContainer. When the show-view-while-refreshing flag is on and the adapter has items,
 * setRefreshingInternal hides the base header or footer layout and shows the matching extra view,
 * and e() swaps them back before calling super.e(). a() and b() report whether the list sits at
 * its top or bottom edge. The style setters copy each change to both the base header layout and
 * headerLoadingView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.internal.LoadingView;
import com.handmark.pulltorefresh.library.view.RecyclerViewCompat;

/**
 * An implementation for extending RecyclerView with Pull To Refresh.
 */
public class PullToRefreshRecyclerViewV2 extends PullToRefreshBase {

    //~ Fields ====================================================================================

    protected FrameLayout footerContainer;
    /**
     * Built from the PULL_DOWN_TO_REFRESH mode in createRecyclerView and kept GONE until
     * setRefreshingInternal shows it; the label setters check it for null before using it.
     */
    private LoadingView headerLoadingView;
    /**
     * Lives only inside footerContainer; it is shown and hidden in the same way as the header view
     * during pull-up refreshes.
     */
    private LoadingView footerLoadingView;
    /**
     * Assigned in createRecyclerView; every other method here reads it, so they depend on
     * createRefreshableView having run.
     */
    private RecyclerViewCompat recyclerView;

    //~ Constructors ==============================================================================

    public PullToRefreshRecyclerViewV2(Context context) {

        super(context);
        // Keeps the list scrollable while a refresh is running.
        setDisableScrollingWhileRefreshing(false);
    }

    public PullToRefreshRecyclerViewV2(Context context, AttributeSet attrs) {

        super(context, attrs);
        setDisableScrollingWhileRefreshing(false);
    }

    //~ Methods ===================================================================================

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {

        // Routed through createRecyclerView so a subclass can override how the list is built.
        return createRecyclerView(context, attrs);
    }

    protected RecyclerViewCompat createRecyclerView(Context context, AttributeSet attrs) {

        recyclerView = new RecyclerViewCompat(context, attrs);
        // Vertical and not reversed, so adapter position 0 is at the top; the edge checks in a()
        // and b() and the scroll targets in e() rely on this order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // One TypedArray serves both loading views and must stay open until both are built.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);

        // header loading view
        FrameLayout frameLayout = new FrameLayout(context);
        headerLoadingView = a(context, Mode.PULL_DOWN_TO_REFRESH, a);
        frameLayout.addView(headerLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // GONE so the view takes no space in the list until a refresh shows it.
        headerLoadingView.setVisibility(View.GONE);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header view is wrapped in a FrameLayout with WRAP_CONTENT height and handed to
        // recyclerView.a together with a key string.
        recyclerView.a("PullToRefreshRecyclerViewV2-loading-view", frameLayout);

        // footer loading view
        footerContainer = new FrameLayout(context);
        footerLoadingView = a(context, Mode.PULL_UP_TO_REFRESH, a);
        footerContainer.addView(footerLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerLoadingView.setVisibility(View.GONE);

        // Recycled only after both loading views have read their attributes from it.
        a.recycle();

        //noinspection ResourceType
        recyclerView.setId(android.R.id.list);
        return recyclerView;
    }

    /**
     * Falls back to super.e() under the same condition that makes setRefreshingInternal fall back,
     * so views swapped there are always swapped back here.
     */
    @Override
    protected void e() {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!getShowViewWhileRefreshing() || adapter == null || adapter.getItemCount() == 0) {
            super.e();
            return;
        }

        // For example, with a header height of 120 a pull-down ends with scrollToAmount = -120 and
        // a pull-up ends with +120.
        int offset = getHeaderHeight();
        final LoadingView originLoadingView;
        final LoadingView additionLoadingView;
        final int scrollToAmount;
        final int scrollToPosition;
        final boolean lastItemVisible;
        switch (getCurrentMode()) {
            case PULL_UP_TO_REFRESH:
                originLoadingView = getFooterLayout();
                additionLoadingView = footerLoadingView;
                scrollToAmount = offset;
                scrollToPosition = adapter.getItemCount() - 1;
                // True only when the last adapter position is also the last visible one.
                lastItemVisible = recyclerView.getLastVisiblePosition() == scrollToPosition;
                break;
            default:
            case PULL_DOWN_TO_REFRESH:
                originLoadingView = getHeaderLayout();
                additionLoadingView = headerLoadingView;
                scrollToAmount = 0 - offset;
                scrollToPosition = 0;
                lastItemVisible = recyclerView.getFirstVisiblePosition() == 0;
                break;
        }

        // Show the origin loading layout again
        originLoadingView.setVisibility(View.VISIBLE);

        // Only scroll back if the edge item is visible and the state is not 3
        if (lastItemVisible && getState() != 3) {
            // Jumps to the edge item and then offsets by the header height, so the base layout
            // made visible above shows in place of the extra view.
            recyclerView.d(scrollToPosition);
            setHeaderScroll(scrollToAmount);
        }

        // Hide the additional loading view
        additionLoadingView.setVisibility(View.GONE);
        // Called only after the extra view is hidden, just before the base finishes its own
        // handling.
        additionLoadingView.a();
        super.e();
    }

    /**
     * Passes false to super so the base does no scrolling of its own; this method decides whether
     * to scroll.
     */
    @Override
    protected void setRefreshingInternal(boolean doScroll) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!getShowViewWhileRefreshing() || adapter == null || adapter.getItemCount() == 0) {
            super.setRefreshingInternal(doScroll);
            return;
        }

        super.setRefreshingInternal(false);

        final LoadingView originLoadingView;
        final LoadingView additionLoadingView;
        final int scrollToAmount;
        final int scrollToPosition;
        switch (getCurrentMode()) {
            case PULL_UP_TO_REFRESH:
                scrollToPosition = adapter.getItemCount() - 1;
                originLoadingView = getFooterLayout();
                additionLoadingView = footerLoadingView;
                // With getScrollY() at 0 and a header height of 120, a pull-up gives -120 and a
                // pull-down gives 120.
                scrollToAmount = getScrollY() - getHeaderHeight();
                break;
            default:
            case PULL_DOWN_TO_REFRESH:
                scrollToPosition = 0;
                originLoadingView = getHeaderLayout();
                additionLoadingView = headerLoadingView;
                scrollToAmount = getScrollY() + getHeaderHeight();
                break;
        }

        if (doScroll) {
            setHeaderScroll(scrollToAmount);
        }

        // INVISIBLE rather than GONE, so the base layout keeps its space while the extra view
        // shows the refreshing state.
        originLoadingView.setVisibility(View.INVISIBLE);

        // Show the additional loading view in its refreshing state
        additionLoadingView.setVisibility(View.VISIBLE);
        additionLoadingView.c();

        if (doScroll) {
            // After the extra view is visible, the list jumps to the edge position so that view
            // scrolls into sight, and then a(0) runs.
            recyclerView.d(scrollToPosition);
            a(0);
        }
    }

    // Ready for pulling down when the first item sits at the very top
    @Override
    protected boolean a() {
        // With no children the offset can't be measured, so an empty list always counts as ready.
        if (recyclerView.getChildCount() <= 0) {
            // in this case refreshableView has no children,
            // can't determine scroll offset, so assume it's READY FOR PULL START
            return true;
        }

        final View firstVisibleChild = recyclerView.getChildAt(0);
        // A first item that is only partly scrolled off, with a top of -5 for example, returns
        // false.
        if (recyclerView.f(firstVisibleChild) == 0) {
            // first position is first child on screen
            return firstVisibleChild.getTop() == 0;
        }

        return false;
    }

    // Ready for pulling up when the last item is shown and fits in the view
    @Override
    protected boolean b() {
        RecyclerViewCompat listView = recyclerView;
        if (listView.getChildCount() <= 0 || listView.getAdapter() == null) {
            // no children or no adapter, assume it's READY FOR PULL END
            return true;
        }
        // Index of the last attached child, which is the bottom-most one in this vertical layout.
        int lastItemPosition = listView.getChildCount() - 1;
        int lastVisiblePosition = listView.f(listView.getChildAt(lastItemPosition));
        final int itemCount = recyclerView.getAdapter().getItemCount();
        // For example, with 20 items the last child must report 19 or more.
        boolean result = lastVisiblePosition >= itemCount - 1;
        if (result) {
            View lastVisibleView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            // Even when the last item is attached, it must end at or above
            // recyclerView.getBottom(); a bottom of 1020 against 1000 returns false.
            return lastVisibleView.getBottom() <= recyclerView.getBottom();
        }

        return false;
    }

    /**
     * The drawable setters also call j(); the color and visibility setters below do not.
     */
    public void setPullImageDrawable(Drawable drawable) {
        getHeaderLayout().setPullImageDrawable(drawable);
        headerLoadingView.setPullImageDrawable(drawable);
        j();
    }

    public void setPullImageDrawable(Drawable drawable, boolean progressEnabled) {
        getHeaderLayout().setPullImageDrawable(drawable, progressEnabled);
        headerLoadingView.setPullImageDrawable(drawable, progressEnabled);
        j();
    }

    public void setFrameImageBackground(Drawable background) {
        getHeaderLayout().setFrameImageBackground(background);
        headerLoadingView.setFrameImageBackground(background);
        j();
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        getHeaderLayout().setLoadingDrawable(drawable);
        headerLoadingView.setLoadingDrawable(drawable);
        j();
    }

    public void setTextColor(int color) {
        getHeaderLayout().setTextColor(color);
        headerLoadingView.setTextColor(color);
    }

    public void setPullImageVisibility(int visibility) {
        getHeaderLayout().setPullImageVisibility(visibility);
        headerLoadingView.setPullImageVisibility(visibility);
    }

    public void setFrameImageVisibility(int visibility) {
        getHeaderLayout().setFrameImageVisibility(visibility);
        headerLoadingView.setFrameImageVisibility(visibility);
    }

    public void setHeaderTextVisibility(int visibility) {
        getHeaderLayout().setHeaderTextVisibility(visibility);
        headerLoadingView.setHeaderTextVisibility(visibility);
    }

    public void setLoadingVisibility(int visibility) {
        getHeaderLayout().setLoadingVisibility(visibility);
        headerLoadingView.setLoadingVisibility(visibility);
    }

    /**
     * Only the extra header view changes; the base header layout keeps its own background.
     */
    public void setHeaderBackground(Drawable background) {
        headerLoadingView.setBackgroundDrawable(background);
    }

    /**
     * The base gets the label first, and each extra view is updated only when its field is set and
     * the matching check on type passes.
     */
    @Override
    public void setPullLabel(String pullLabel, Mode type) {
        super.setPullLabel(pullLabel, type);
        if (null != headerLoadingView && type.a()) {
            headerLoadingView.setPullLabel(pullLabel);
        }
        if (null != footerLoadingView && type.b()) {
            footerLoadingView.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(String refreshingLabel, Mode type) {
        super.setRefreshingLabel(refreshingLabel, type);
        if (null != headerLoadingView && type.a()) {
            headerLoadingView.setRefreshingLabel(refreshingLabel);
        }
        if (null != footerLoadingView && type.b()) {
            footerLoadingView.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(String releaseLabel, Mode type) {
        super.setReleaseLabel(releaseLabel, type);
        if (null != headerLoadingView && type.a()) {
            headerLoadingView.setReleaseLabel(releaseLabel);
        }
        if (null != footerLoadingView && type.b()) {
            footerLoadingView.setReleaseLabel(releaseLabel);
        }
    }
}
