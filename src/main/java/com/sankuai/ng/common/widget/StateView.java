/*
 * Keeps a set of views in one full-size frame, each registered under an int state id, and shows
 * the one for a chosen state. Views come either ready-made or inflated from layout ids. Each is
 * detached from any old parent, added here, stored in a map by id and hidden. build adds the views
 * first, then the layouts, then shows the default state. A layout under the same id as a view
 * replaces that view's map entry, while the view stays a child.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class StateView extends FrameLayout {

    /**
     * Maps a state id to its view. A later add with the same id replaces the entry without
     * removing the older child.
     */
    private Map<Integer, View> viewsByState = new HashMap<>();

    public StateView(Context context) {
        super(context);
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        private Map<Integer, Integer> layoutIds = new HashMap<>();
        private Map<Integer, View> views = new HashMap<>();
        private int defaultState;
        public Builder() {
        }

        public Builder putLayout(@IdRes int id, @LayoutRes int layoutId) {
            if (layoutId != 0) {
                // Zero layout ids are dropped here, so they never reach inflation.
                layoutIds.put(id, layoutId);
            }
            return this;
        }

        public Builder putView(@IdRes int id, View view) {
            views.put(id, view);
            return this;
        }

        public Builder setDefaultState(@IdRes int state) {
            this.defaultState = state;
            return this;
        }

        public StateView build(Context context) {
            StateView stateView = new StateView(context);
            stateView.applyBuilder(this);
            return stateView;
        }
    }

    private void applyBuilder(Builder builder) {
        if (null == builder) {
            return;
        }
        addStateViews(builder.views);
        addLayoutStates(builder.layoutIds);
        setDeaultState(builder.defaultState);
    }

    /**
     * Only makes the chosen view visible and hides no other view. If the id is unknown, it falls
     * back to the view stored under id 0; if that is absent too, nothing changes.
     */
    public void setDeaultState(@IdRes int state) {
        View targetView = viewsByState.get(state);
        if (targetView == null) {
            if (viewsByState.size() > 0) {
                targetView = viewsByState.get(0);
            }
        }
        if (null != targetView) {
            targetView.setVisibility(View.VISIBLE);
        }
    }

    public void addLayoutStates(Map<Integer, Integer> idLayoutMap) {
        if (null == idLayoutMap || idLayoutMap.size() <= 0) {
            return;
        }
        // HashMap iteration order is not defined, so neither is the order in which these children
        // are added, nor their drawing order.
        for (Integer id : idLayoutMap.keySet()) {
            addLayoutState(id, idLayoutMap.get(id));
        }
    }

    public void addLayoutState(@IdRes Integer id, @LayoutRes Integer layoutId) {
        if (layoutId == 0) {
            return;
        }
        View inflate = inflate(getContext(), layoutId, null);
        if (null == inflate) {
            return;
        }
        ViewParent parent = inflate.getParent();
        // A view can have only one parent, so it is removed from the old one before addView.
        if (null != parent) {
            ((ViewGroup) parent).removeView(inflate);
        }
        addView(inflate);
        // Every state view starts hidden; setDeaultState reveals one.
        inflate.setVisibility(GONE);
        viewsByState.put(id, inflate);
    }

    public void addStateViews(Map<Integer, View> viewMap) {
        if (null == viewMap || viewMap.size() <= 0) {
            return;
        }
        for (Integer id : viewMap.keySet()) {
            addStateView(id, viewMap.get(id));
        }
    }

    public void addStateView(@IdRes Integer id, View view) {
        if (null == view) {
            return;
        }
        ViewParent parent = view.getParent();
        if (null != parent) {
            ((ViewGroup) parent).removeView(view);
        }
        addView(view);
        viewsByState.put(id, view);
        view.setVisibility(GONE);
    }


}
