/*
 * Concrete binding for the spec title layout: the abstract parent finds the box column by id, and
 * this class adds the runtime hooks. Construction maps the root, drops its layout tag, records the
 * binding and calls invalidateAll. Each later pass of executeBindings only zeroes the flag, since
 * nothing is bound.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds ng_dish_add_spec_title. It exposes no views and binds no variables, so a pass only
 * clears the dirty flag.
 */
public class DishAddSpecTitleBinding2 extends DishAddSpecTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set until the constructor's invalidateAll leaves just bit 1.
     */
    private long mDirtyFlags = -1L;

    public DishAddSpecTitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DishAddSpecTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor runs first and fills boxColumn before the root's tag is cleared.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
