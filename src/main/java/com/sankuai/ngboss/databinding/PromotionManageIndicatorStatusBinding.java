/*
 * Binding for the promotion status indicator layout, which has four groups (all, in progress, not
 * started, over), each made of a container, a title text and a label view. mapBindings collects
 * thirteen slots; the private constructor passes slots 1 to 12 to the base class and keeps the
 * root from slot 0. The layout declares no variables, so the dirty-flag cycle only records and
 * clears a pending rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionManageIndicatorStatusBinding extends PromotionManageIndicatorStatusBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each group takes three consecutive slots in container, title, label order: all 1 to 3,
        // in progress 4 to 6, not started 7 to 9, over 10 to 12. Slot 0 is the root, found by its
        // binding tag.
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_manage_indicator_status_all, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_indicator_status_all_title, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_view_promotion_manage_indicator_status_all_label, 3);

        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_manage_indicator_status_in_progress, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_indicator_status_in_progress_title, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_view_promotion_manage_indicator_status_in_progress_label, 6);

        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_manage_indicator_status_not_started, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_indicator_status_not_started_title, 8);
        sViewsWithIds.put(AppResources.ViewIds.ng_view_promotion_manage_indicator_status_not_started_label, 9);

        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_manage_indicator_status_over, 10);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_indicator_status_over_title, 11);
        sViewsWithIds.put(AppResources.ViewIds.ng_view_promotion_manage_indicator_status_over_label, 12);
    }

    public PromotionManageIndicatorStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PromotionManageIndicatorStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in by kind rather than by group: the four containers (1, 4, 7, 10), then
        // the four titles (2, 5, 8, 11), then the four label views (3, 6, 9, 12), so a new group
        // needs an entry in each run.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[4],
                (LinearLayout) bindings[7], (LinearLayout) bindings[10], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[11], (View) bindings[3],
                (View) bindings[6], (View) bindings[9], (View) bindings[12]);
        // -1 marks everything dirty until invalidateAll sets the single bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, since nothing in the layout is bound to data.
            this.mDirtyFlags = 0L;
        }
    }
}
