/*
 * Binding for the vip banner with no bound variables. The constructor maps the close and vip icons
 * by ID, passes them to the base, tags the root and requests one rebind. executeBindings only
 * clears the pending flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;

public class PromotionVipBindingImpl extends PromotionVipBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        // The close icon takes slot 1 and the vip icon slot 2. The constructor passes slot 2 first
        // because the parent takes the vip icon first.
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_iv_promotion_vip_close, 1);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_iv_promotion_vip, 2);
    }

    public PromotionVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root RelativeLayout at 0 plus the two icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, since no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; resetting the flag makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }
}
