/*
 * Binds a layout whose only view is a RecyclerView at the root. The layout has no variables, so a
 * binding pass just clears its dirty flag, and the list's adapter and data are set elsewhere.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class SingleRecyclerBinding extends TagMainFragmentBinding {

    public SingleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, with no includes or id-mapped views; slot 0 is the root itself, passed on as
        // recyclerView. The static fields below initialise at class loading, before any instance
        // exists, so declaring them after the constructor is harmless.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    private SingleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );

        // Drops the mapping tag from the root view.
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this layout's only bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            // There are no expressions to evaluate, so resetting the flag only makes
            // hasPendingBindings report false until the next invalidateAll.
            this.dirtyFlags = 0;
        }

    }

}
