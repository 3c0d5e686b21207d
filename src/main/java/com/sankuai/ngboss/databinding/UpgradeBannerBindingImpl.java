/*
 * Concrete binding for the upgrade banner. The public constructor scans the root into a four-slot
 * array using sViewsWithIds, and the private one casts slots 1 to 3 into the image, text and close
 * button. It binds no variables, so the dirty flag only tracks whether a pass is pending, and
 * executeBindings just clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class UpgradeBannerBindingImpl extends UpgradeBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers decide where each view lands: image at 1, upgrade text at 2, close button
        // at 3; slot 0 is the root.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_iv_img, 1);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.tv_upgrade, 2);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_iv_close, 3);
    }
    
        private final LinearLayout rootLayout;

    private  long dirtyFlags = -1;
    
    private UpgradeBannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, 
                                     Object[] objects) {
        // Arguments follow the base constructor's order (close, image, text) rather than slot
        // order, so slot 3 goes first.
        super(bindingComponent, root, 0
              , (AppCompatImageView) objects[3]
              , (AppCompatImageView) objects[1]
              , (AppCompatTextView) objects[2]
              );
            this.rootLayout = (LinearLayout) objects[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    public UpgradeBannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
