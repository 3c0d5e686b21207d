/*
 * Binds a dialog layout that holds a title, a close icon and a list inside a LinearLayout root,
 * with no bound variables. The public constructor has mapBindings collect the views into a
 * four-slot array and hands them to DialogBindingBase. It then marks the binding dirty.
 * executeBindings only clears that dirty state, so the binding serves just to expose view
 * references.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.AppResources;

public class DialogBinding extends DialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so these
     * entries start at 1.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_sub_item_dialog_title, 1);
        viewsWithIds.put(AppResources.ViewIds.ng_sub_item_dialog_x, 2);
        viewsWithIds.put(AppResources.ViewIds.ng_sub_item_dialog_list, 3);
    }
    /**
     * Nonzero means a rebind is pending; -1 has every bit set, so the binding reports pending work
     * until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots in viewsWithIds: title at 1, close icon at 2, list at 3, and the
        // root at 0.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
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
