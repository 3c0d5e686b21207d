/*
 * Concrete list binding in which the RecyclerView is itself the root. mapBindings fills a single
 * slot at index 0, and that view is handed to the parent. The layout binds no variables, so only a
 * one-bit dirty flag is set and then cleared.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class NoRelatedCategoryListBindingImpl extends NoRelatedCategoryListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public NoRelatedCategoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, because the root is the only view; no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NoRelatedCategoryListBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]);
        // Because recyclerView is the root, this binding has no separate root-layout field, and
        // the tag is cleared on the RecyclerView itself.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (NoRelatedCategoryListBindingImpl.this) {
            // Bit 0 is the only flag used; it marks the binding pending until executeBindings
            // runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
