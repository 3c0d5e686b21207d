/*
 * Concrete binding that maps a four-view page onto EditTableFragmentBinding's constructor.
 * mapBindings fills five slots over the root: two linear layouts, an edit text and a save button
 * are found by id, and slot 0 holds the root. The constructor casts the slots into the parent's
 * parameter order and marks the binding dirty. No expressions are bound, so executeBindings only
 * clears the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources.ViewIds;

public class TableNameLimitBinding extends EditTableFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the four ids to slots 1 to 4; slot 0 is the RelativeLayout root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        viewIds.put(ViewIds.ng_linearlayout, 1);
        viewIds.put(ViewIds.ng_table_table_name_length_limit, 2);
        viewIds.put(ViewIds.button_container, 3);
        viewIds.put(ViewIds.ng_save_button, 4);
    }

    public TableNameLimitBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private TableNameLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: button_container (3), ng_linearlayout (1), save button (4), then the
        // EditText at ng_table_table_name_length_limit (2). Each cast fails if the layout's view
        // type differs.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[1], (Button) bindings[4], (EditText) bindings[2]);
        this.dirtyFlags = -1L;
        // The root is a RelativeLayout; casting slot 0 to any other type throws.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view once its tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, which executeBindings resets.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields with localFieldCount 0, so this never asks for a rebind.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Binding consists only of clearing the pending flag.
            this.dirtyFlags = 0L;
        }
    }
}
