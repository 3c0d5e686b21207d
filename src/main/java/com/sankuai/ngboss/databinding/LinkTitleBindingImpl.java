/*
 * Fills LinkTitleBinding from an inflated layout. No variables are bound, so the dirty flag only
 * tracks whether a rebind is pending. Construction maps the three title ids to slots 1 to 3,
 * stores the views, and then schedules one pass that only clears the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class LinkTitleBindingImpl extends LinkTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers decide the constructor's casts: slot 1 becomes nameText, slot 2 becomes
        // salePriceText and slot 3 becomes vipPriceText.
        sViewsWithIds.put(AppResources.ViewIds.ng_link_title_name, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_link_title_sale_price, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_link_title_vip_price, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * The value is -1 until invalidateAll sets it to 0x2, and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;
    public LinkTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses four slots: the root in slot 0 plus the three titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private LinkTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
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
