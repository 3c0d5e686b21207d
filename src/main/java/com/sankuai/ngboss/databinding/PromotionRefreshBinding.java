/*
 * Binds a promotion list screen with an empty-state block (container, image, text), a
 * swipe-to-refresh container and a recycler list, and exposes these views to its parent class. It
 * has no bindable variables. The constructor has mapBindings collect the views into an array,
 * passes them up, tags the root and marks everything dirty. executeBindings then only clears the
 * flag, because nothing is bound to data.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionRefreshBinding extends RefreshFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root layout, which is found by its binding tag rather than by ID.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with all bits set, so the object counts as having pending bindings even before the
     * constructor reaches invalidateAll().
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_ll_promotion_refresh_empty_view, 1);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_iv_promotion_refresh_empty_image, 2);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_tv_promotion_refresh_empty_text, 3);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_sfl_promotion_refresh, 4);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_rv_promotion_refresh, 5);
    }

    public PromotionRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ID-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 2 (the image)
        // comes before slot 1 (the empty container).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag was only needed to find it during mapping, so it is cleared
        // afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class has no variables, so 0x1 is its only flag. hasPendingBindings() stays true until c()
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }
}
