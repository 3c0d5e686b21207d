/*
 * Fills SortFragmentBinding when the NGSortView is the layout root, so mapBindings needs one slot
 * and no id map. No variables are bound. The dirty flag goes from -1 to 0x1 in the constructor's
 * invalidateAll and to 0 in executeBindings.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.ui.sort.NGSortView;

public class SortFragmentBindingImpl extends SortFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    public SortFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses one slot, holding the root, which is also the sort view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    private SortFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NGSortView) bindings[0]
        );
        // Clears the tag that mapBindings read before setRootTag records the binding on the same
        // view.
        this.sortView.setTag(null);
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
            // Returns true from construction until the scheduled executeBindings has run.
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
            this.dirtyFlags = 0;
        }
    }
}
