/*
 * Concrete binding for the user center page. mapBindings fills eleven slots over the root: ten
 * views found by id, with slot 0 as the root CoordinatorLayout. The private constructor casts the
 * slots into the parent's eleven fields, reusing the root as the parent's coordinatorLayout
 * instead of a separate field. No expressions are bound, so the dirty flag is only set by
 * invalidateAll and cleared by executeBindings.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.ViewIds;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.NgWalletContainer;

public class UserCenterFragmentBindingImpl extends UserCenterFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Unlike the sibling bindings there is no separate root field; the parent's coordinatorLayout,
     * taken from slot 0, serves as the root.
     */
    private long dirtyFlags;

    static {
        viewIds.put(ViewIds.ng_al_user_center_header, 1);
        viewIds.put(ViewIds.ng_ct_user_center_bar, 2);
        viewIds.put(ViewIds.ng_rl_user_center_header, 3);
        viewIds.put(ViewIds.ng_tv_user_center_name, 4);
        viewIds.put(ViewIds.ng_tv_user_center_address, 5);
        viewIds.put(ViewIds.ng_wallet_layout, 6);
        viewIds.put(ViewIds.ng_wallet_layout_divider, 7);
        viewIds.put(ViewIds.ng_tl_user_center_header, 8);
        viewIds.put(ViewIds.ng_tv_user_center_header, 9);
        // Ids fill slots 1 to 10, and slot 0 is the root.
        viewIds.put(ViewIds.ng_rv_user_center_list, 10);
    }

    public UserCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 = root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private UserCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to field, in parameter order: 1 app bar, 2 collapsing toolbar, 0 coordinator
        // (root), 3 header, 10 list, 8 toolbar, 5 address, 9 title, 4 name, 6 wallet, 7 divider.
        // Note that address (5) comes before name (4).
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (RelativeLayout) bindings[3], (RecyclerView) bindings[10], (Toolbar) bindings[8], (AppCompatTextView) bindings[5], (TextView) bindings[9], (AppCompatTextView) bindings[4], (NgWalletContainer) bindings[6], (View) bindings[7]);
        // invalidateAll replaces this with 1 straight away.
        this.dirtyFlags = -1L;
        // The root's tag is cleared through the parent's field, since the root and
        // coordinatorLayout are the same view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit; any nonzero value counts as pending.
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
        // localFieldCount is 0, so no field is observed and nothing reports a change.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; no view is written.
            this.dirtyFlags = 0L;
        }
    }
}
