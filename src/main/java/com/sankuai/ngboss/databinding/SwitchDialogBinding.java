/*
 * Binds a dialog layout with a title, a message line view, cancel and confirm buttons and a
 * divider inside a LinearLayout root, carrying no bound variables. The constructor maps six slots,
 * passes five of them to SwitchDialogBindingBase, keeps the root and marks the binding dirty.
 * executeBindings clears that flag and sets nothing on the views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class SwitchDialogBinding extends SwitchDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Title 1, message 2, cancel 3, divider 4, confirm 5; slot 0 is the root, which is why
     * mapBindings is asked for six slots.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_switch_dialog_title, 1);
        viewsWithIds.put(AppResources.ViewIds.ng_switch_dialog_message, 2);
        viewsWithIds.put(AppResources.ViewIds.ng_switch_dialog_cancel, 3);
        viewsWithIds.put(AppResources.ViewIds.line, 4);
        viewsWithIds.put(AppResources.ViewIds.ng_switch_dialog_confirm, 5);
    }
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public SwitchDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SwitchDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (divider, cancel, confirm, message,
        // title), not slot order, so the indices jump around.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.sankuai.ngboss.ui.line.NGSwitchLineView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
