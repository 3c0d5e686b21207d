/*
 * Binds an item layout of an icon and a text inside a RelativeLayout root, with no bound
 * variables. Views are mapped into a three-slot array, and the icon and text go to
 * ImageTextBinding. The root is kept here. invalidateAll and executeBindings only set and clear
 * the single dirty bit.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class SubItemBinding extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The text id maps to slot 1 and the icon id to slot 2; mapBindings reserves slot 0 for the
     * root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_sub_item_text, 1);
        viewsWithIds.put(AppResources.ViewIds.ng_sub_item_icon, 2);
    }
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public SubItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private SubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is held privately rather than in the base class and is only read here to reset
        // its tag.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, so a freshly built binding reports pending work
        // until executeBindings runs.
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
