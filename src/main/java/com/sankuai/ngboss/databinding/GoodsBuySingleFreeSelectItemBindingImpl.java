/*
 * Concrete binding for the select-item layout with no bound variables, so its only work is finding
 * views once. The constructor asks mapBindings for six slots. Slot 0 is the root layout, found by
 * its tag, and slots 1 to 5 come from sViewsWithIds, which maps view IDs to slots. The dirty-flag
 * methods only track whether the first pass has run, because executeBindings writes nothing to the
 * views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class GoodsBuySingleFreeSelectItemBindingImpl extends GoodsBuySingleFreeSelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_weight_version, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_lable, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_add_method, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_deslayout, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_question_iv, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public GoodsBuySingleFreeSelectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsBuySingleFreeSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base fields out of ID order: for example titleView takes slot 3
        // (ng_add_method) and valueView takes slot 1 (ng_weight_version).
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * No observable fields are registered (local field count 0), so a field change never triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    // 0x1L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
