/*
 * Wraps the set-meal tips layout, which exposes no views and takes no variables, so one dirty flag
 * is its only state. Construction is the only way in, since the class offers no inflate or bind
 * factory. The constructor maps the root, tags it and runs invalidateAll, and executeBindings then
 * clears the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds ng_dish_combo_set_tips, the set-meal tips included in the optional-group pages.
 * It binds no variables, so a pass only clears the dirty flag.
 */
public class DishComboSetTipsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit, so the object is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public DishComboSetTipsBinding(DataBindingComponent bindingComponent, View root) {
        // A count of one with no tables yields just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DishComboSetTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: onFieldChange can never be triggered by a real change.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag; requestRebind then schedules executeBindings to set it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false; no variable id is known to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
