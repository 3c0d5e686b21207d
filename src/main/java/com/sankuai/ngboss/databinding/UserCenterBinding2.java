/*
 * Binds a layout whose root is a CoordinatorLayout to the view fields of UserCenterBinding. The
 * public constructor maps the tree into 15 slots, the root at 0 and fourteen views with ids at 1
 * to 14. The private constructor casts each slot to its widget type and passes them on. It has no
 * variables or observed fields, so its dirty flag only records whether a requested rebind has run,
 * and executeBindings just clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import android.databinding.DataBindingComponent;
import com.sankuai.ngboss.AppResources;

public class UserCenterBinding2 extends UserCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow this table, not the argument order below. For example,
        // ng_rv_user_center_list goes to slot 14 but is the sixth view argument.
        sViewsWithIds.put(AppResources.ViewIds.ng_al_user_center_header, 1);
            sViewsWithIds.put(AppResources.ViewIds.ng_ct_user_center_bar, 2);
            sViewsWithIds.put(AppResources.ViewIds.ng_rl_user_center_header, 3);
            sViewsWithIds.put(AppResources.ViewIds.ng_iv_user_center_img, 4);
            sViewsWithIds.put(AppResources.ViewIds.ng_tv_user_center_name, 5);
            sViewsWithIds.put(AppResources.ViewIds.ng_tv_user_center_number, 6);
            sViewsWithIds.put(AppResources.ViewIds.ng_tv_user_center_type, 7);
            sViewsWithIds.put(AppResources.ViewIds.ng_tv_user_center_address, 8);
            sViewsWithIds.put(AppResources.ViewIds.ng_tv_user_center_expired_time, 9);
            sViewsWithIds.put(AppResources.ViewIds.ng_wallet_layout, 10);
            sViewsWithIds.put(AppResources.ViewIds.ng_wallet_layout_divider, 11);
            sViewsWithIds.put(AppResources.ViewIds.ng_tl_user_center_header, 12);
            sViewsWithIds.put(AppResources.ViewIds.ng_tv_user_center_header, 13);
            sViewsWithIds.put(AppResources.ViewIds.ng_rv_user_center_list, 14);
    }

    public UserCenterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type that the layout has for that id, or construction
        // throws ClassCastException. Slot 10 is the NgWalletContainer and slot 11 a plain View.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.sankuai.ngboss.mainfeature.main.usercenter.view.NgWalletContainer) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the tag on the inherited coordinator view once mapping is done, before the root
        // is tagged with this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1. The rebind requested next only clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared, so any change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
