/*
 * Concrete binding for the selected-dish-count layout: the public constructor has mapBindings
 * collect the layout's views into a four-slot array, the private one hands those views to the base
 * class, and the dirty-flag methods run a rebind cycle that binds no data, since the layout
 * declares no variables.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionDishSelectedNumBinding extends PromotionDishSelectedNumBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by view ID; slot 0, the root, is found through its binding tag,
        // so it needs no entry.
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_dish_selected_num, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_promotion_up, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_promotion_down, 3);
    }

    public PromotionDishSelectedNumBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private PromotionDishSelectedNumBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots are passed as down arrow 3, up arrow 2, root 0 and count text 1, matching the
        // indices registered in the static block.
        super(component, view, 0, (ImageView) objArr[3], (ImageView) objArr[2], (RelativeLayout) objArr[0], (TextView) objArr[1]);
        // -1 sets every bit until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1;
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the pending flag, so hasPendingBindings turns false after the
            // first pass.
            this.mDirtyFlags = 0L;
        }
    }
}
