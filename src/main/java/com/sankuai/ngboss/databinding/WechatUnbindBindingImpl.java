/*
 * Concrete binding that scans the root into a four-slot array from three view ids and passes the
 * background, cancel and confirm views to WechatUnbindBinding. No variables are bound, so the
 * dirty flag only marks a pending pass: invalidateAll sets it at the end of construction, and
 * executeBindings clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WechatUnbindBindingImpl extends WechatUnbindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots are background at 1, confirm at 2 and cancel at 3; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_ll_background, 1);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_unbind_wechat_confirm, 2);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_unbind_wechat_cancel, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public WechatUnbindBindingImpl(android.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WechatUnbindBindingImpl(android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The base constructor takes cancel before confirm, so slot 3 is passed ahead of slot 2;
        // swapping them would point each button's field at the other view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
