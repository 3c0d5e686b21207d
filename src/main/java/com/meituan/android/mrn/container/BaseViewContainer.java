/*
 * Wraps an optionally supplied child view in a frame and gives it a lifecycle that the host drives
 * by calling onResume, onPause, onStop and onDestroy. Subclasses override the empty hooks
 * (createView, onViewCreated, onContainer*, onHiddenChanged, onMemoryLow), and the public
 * lifecycle methods call those hooks and track the resumed, paused and destroyed flags. Visibility
 * changes on the container itself become hidden/shown transitions. While attached to a window, a
 * callback registered on the context forwards low-memory events to onMemoryLow.
 */
package com.meituan.android.mrn.container;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.common.logging.FLog;
import com.facebook.infer.annotation.Assertions;

public class BaseViewContainer extends FrameLayout {
    private boolean hidden = false;
    private ComponentCallbacks2 componentCallbacks;
    private boolean resumed = false;
    private boolean paused = false;
    private boolean destroyed = false;

    public BaseViewContainer(Context context) {
        this(context, null);
    }

    public BaseViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FLog.b("[BaseViewContainer@ctor]", "onCreateView");
        // createView and onViewCreated run inside the super constructor chain, so field
        // initializers of a subclass have not run yet when these overrides execute.
        View view = createView(context);

        if (view != null) { // 兼容没有view的情况
            addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        FLog.b("[BaseViewContainer@ctor]", "onViewCreated");
        onViewCreated(context);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        FLog.a("[BaseViewContainer@onVisibilityChanged]", "changedView=%s,visibility=%d,mHiddenState=%s", changedView, visibility, hidden);
        // Only the container's own visibility counts; changes reported for an ancestor are ignored
        // here.
        if (changedView == this) {
            boolean isHidden = hidden;
            switch (visibility) {
                case VISIBLE:
                    hidden = false;
                    break;
                case GONE:
                case INVISIBLE:
                    hidden = true;
                    break;
            }
            // Fires only on a real transition: VISIBLE to INVISIBLE reports true, while INVISIBLE
            // to GONE leaves hidden at true and reports nothing.
            if (isHidden != hidden) {
                onHiddenChanged(hidden);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps repeated attaches from registering a second callback; detach clears
        // the field so the next attach registers again.
        if (componentCallbacks == null) {
            componentCallbacks = new MemoryCallbacks();
            getContext().registerComponentCallbacks(componentCallbacks);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (componentCallbacks != null) {
            getContext().unregisterComponentCallbacks(componentCallbacks);
            componentCallbacks = null;
        }
    }

    public void onHiddenChanged(boolean isHidden) {

    }

    public Bundle getArguments() {
        return null;
    }

    public Activity getActivity() {
        final Context context = getContext();
        // Fails the assertion when the view was inflated with a non-Activity context, such as a
        // wrapper.
        Assertions.assertCondition(context instanceof Activity, "getContext() do not return activity");
        return (Activity) context;
    }

    public View createView(Context context) {
        return null;
    }

    public void onViewCreated(Context context) {

    }

    /**
     * 已销毁时输出警告日志
     */
    private boolean warnIfDestroyed(int severityLevel) {
        // Only level 1 logs, with a Throwable for the caller's stack, but any level returns the
        // destroyed flag so callers can bail out.
        if (destroyed && severityLevel == 1) {
            FLog.c("BaseViewContainer", "Application attempted to call on a destroyed BaseViewContainer", new Throwable());
        }
        return destroyed;
    }

    public boolean isPaused() {
        return paused;
    }

    public void onContainerResume() {

    }

    public void onResume() {
        // After onDestroy has finished, this and every other lifecycle method returns without
        // calling its hook.
        if (warnIfDestroyed(1)) {
            return;
        }
        FLog.b("[BaseViewContainer@resume]", "onResume");
        onContainerResume();
        resumed = true;
        paused = false;
    }

    public void onContainerPause() {

    }

    public void onPause() {
        if (warnIfDestroyed(1)) {
            return;
        }
        FLog.b("[BaseViewContainer@pause]", "onPause");
        onContainerPause();
        paused = true;
        resumed = false;
    }

    public void onContainerStop() {

    }

    public void onStop() {
        if (warnIfDestroyed(1)) {
            return;
        }
        FLog.b("[BaseViewContainer@stop]", "onStop");
        onContainerStop();
    }

    public void onContainerDestroy() {

    }

    public void onDestroy() {
        if (warnIfDestroyed(1)) {
            return;
        }
        // A container destroyed while still resumed, or never paused, gets onContainerPause first;
        // destroyed is set only afterwards so this nested onPause is not rejected.
        if (!isPaused()) {
            onPause();
        }
        FLog.b("[BaseViewContainer@destroy]", "onDestroyView");
        onContainerDestroy();
        destroyed = true;
    }

    public void onMemoryLow() {

    }

    /**
     * Of the three callbacks, only onLowMemory is forwarded; configuration changes and trim levels
     * are ignored.
     */
    private final class MemoryCallbacks implements ComponentCallbacks2 {

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {
            FLog.b("[BaseViewContainer#MyComponentCallbacks@onLowMemory]", "onLowMemory");
            onMemoryLow();
        }

        @Override
        public void onTrimMemory(int level) {

        }
    }
}
