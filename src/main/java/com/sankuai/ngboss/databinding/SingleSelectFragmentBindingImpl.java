/*
 * Fills SingleSelectFragmentBinding when the NGSelectView is itself the layout root, so the only
 * slot, slot 0, holds it. No variables are bound. The dirty flag is set to 0x1 by invalidateAll
 * and cleared by executeBindings, and it only reports whether a rebind is pending.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.ui.select.NGSelectView;

public class SingleSelectFragmentBindingImpl extends SingleSelectFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    public SingleSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses one slot for the root, which is the select view, so no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    private SingleSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NGSelectView) bindings[0]
            );
        // Clears the tag that mapBindings read. setRootTag then records the binding on this same
        // view, which is both the root and the select view.
        this.selectView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the view. Clearing the flag ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
