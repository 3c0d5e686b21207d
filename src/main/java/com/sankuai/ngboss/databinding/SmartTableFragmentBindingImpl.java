/*
 * Fills SmartTableFragmentBinding from an inflated layout with a LinearLayout root and the table
 * inside it. The table's id is mapped to slot 1 and the root sits in slot 0. With no variables,
 * the dirty flag only marks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.smart.view.BusinessSmartTable;

public class SmartTableFragmentBindingImpl extends SmartTableFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.smart_table, 1);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public SmartTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses two slots: the root and the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private SmartTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BusinessSmartTable) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets 0x1 and schedules executeBindings. Until that pass runs, hasPendingBindings
                // returns true.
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
            // Only clears the flag, after which hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }
}
