/*
 * A FrameLayout holding a header, the first child added that is a RefreshHeader, and content, the
 * first child that is not a RefreshComponent. onInterceptTouchEvent records the DOWN, and a
 * downward move past the touch slop while idle and refreshable starts a drag. onTouchEvent then
 * moves the spinner at half the finger's travel and switches between PullDownToRefresh and
 * ReleaseToRefresh at the header height. Every move goes through moveSpinner and every state
 * change through setState, and both inform the header. finishRefresh later brings the content back
 * and returns to None.
 */
package com.sankuai.ngboss.ui.refreshlayout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.ngboss.ui.refreshlayout.api.RefreshComponent;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshHeader;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshKernel;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshLayout;
import com.sankuai.ngboss.ui.refreshlayout.constant.RefreshState;
import com.sankuai.ngboss.ui.refreshlayout.constant.SpinnerStyle;
import com.sankuai.ngboss.ui.refreshlayout.listener.OnRefreshListener;
import com.sankuai.ngboss.ui.refreshlayout.simple.ContentScrollChecker;

/**
 * Pull-to-refresh layout: its content, pulled down while it is at its top and let go past the
 * header's height, starts a refresh and tells the OnRefreshListener; finishRefresh ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {

    /**
     * Half the finger's travel, so a 200px pull moves the content 100px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final ContentScrollChecker scrollChecker = new ContentScrollChecker();
    private final int touchSlop;
    /**
     * 60dp, which is 180px at density 3. It is the release threshold and also the offset held
     * while refreshing.
     */
    private final int headerHeight;
    private OnRefreshListener refreshListener;
    private RefreshHeader header;
    private RefreshState state = RefreshState.None;
    /**
     * Reset to the point where the drag starts, so the spinner begins from 0 rather than from the
     * slop.
     */
    private float downY;
    private boolean dragging;
    /**
     * The current offset, in px, of the content below its resting place.
     */
    private int spinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // Only starts from None. While pulling, refreshing or finishing it returns false.
        if (state != RefreshState.None) {
            return false;
        }
        // Jumps straight to the header height, since moveSpinner sets the translation with no
        // animation.
        moveSpinner(headerHeight, false);
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success, boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, so a second call, or one made with no refresh
                // running, ends without effect.
                if (state != RefreshState.Refreshing) {
                    return;
                }
                setState(RefreshState.RefreshFinish);
                // The header's return value is how long, in ms, the finish state stays before the
                // spring-back. With no header it is 0. Negative delays are clamped to 0.
                int stay = header == null ? 0 : header.onFinish(SmartRefreshLayout.this, success);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                }, Math.max(stay, 0));
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public void requestBackgroundColor(RefreshComponent component, int backgroundColor) {
        // A color of 0 is ignored, so the background cannot be reset through this call.
        if (backgroundColor != 0) {
            setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first RefreshHeader becomes the header, and later ones are left alone. Views
        // added from XML pass through here too.
        if (header == null && child instanceof RefreshHeader) {
            header = (RefreshHeader) child;
            header.onInitialized(this, headerHeight, headerHeight);
        }
    }

    /**
     * Searched on each call, so it follows children added or removed later. It returns null when
     * every child is a RefreshComponent.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshComponent)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // The scroll checker gets the DOWN point to test whether the content can refresh.
                scrollChecker.touchPoint = new PointF(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        // Once true, the framework sends the child a CANCEL and sends the rest of the gesture to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Reached when no child took the gesture: the layout follows it from its own DOWN.
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                startDragIfPulled(ev);
            }
            // Claiming the DOWN while idle keeps later events coming here. While refreshing or
            // finishing, the gesture is declined.
            return dragging || state == RefreshState.None;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so pushing above the start point never moves the content up.
                moveSpinner((int) Math.max(0, (ev.getY() - downY) * DRAG_RATE), true);
                // Example: with a header of 180px, a finger 400px below the drag start gives a
                // spinner of 200, which is at least 180, so the state becomes ReleaseToRefresh.
                setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A CANCEL never starts a refresh, even past the threshold.
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (header != null) {
                        // The header hears the release before the spinner is moved to rest.
                        header.onReleased(this, headerHeight, headerHeight);
                    }
                    moveSpinner(headerHeight, false);
                    startRefresh();
                } else {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A pull down past the touch slop, while the content is at its top, starts the drag.
     */
    private void startDragIfPulled(MotionEvent ev) {
        View content = content();
        // All three must hold: idle, a move down of more than the slop, and content that is
        // missing or able to refresh.
        if (state == RefreshState.None && ev.getY() - downY > touchSlop
                && (content == null || scrollChecker.canRefresh(content))) {
            dragging = true;
            downY = ev.getY();
            setState(RefreshState.PullDownToRefresh);
        }
    }

    private void startRefresh() {
        // The state changes first, so the header sees Refreshing before its animation starts, and
        // the listener is called last.
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, headerHeight, headerHeight);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        // With the header shifted by offset minus its height, its bottom edge follows the
        // content's top. At 0 it is fully above, and at headerHeight it is at its own place.
        spinner = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setTranslationY(offset - headerHeight);
            // The fraction pulled is offset divided by the header height, so 90 of 180 gives 0.5.
            // A zero height gives 0 instead of dividing.
            header.onMoving(isDragging, headerHeight == 0 ? 0 : offset / (float) headerHeight,
                    offset, headerHeight, headerHeight);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        // A repeated state is not reported, so MOVE events only tell the header when the state
        // actually changes.
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams pass. Any other kind is turned into one through
        // generateLayoutParams(p).
        return p instanceof LayoutParams;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the layout.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * A child's place in the layout, with the spinner style and background that a component
     * wrapped in SimpleComponent takes from it.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public int backgroundColor = 0;
        public SpinnerStyle spinnerStyle = null;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
