/*
 * Binds a status container whose FrameLayout root holds three included layouts, plus a
 * LinearLayout and a TextView found by id. The public constructor maps the tree into six slots:
 * the root at 0, the includes at 1 to 3, and the views with ids at 4 and 5. The private
 * constructor casts them into the base class fields and links the three child bindings, so they
 * are driven from here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each go to all three children, and a change reported by any child sets that child's own dirty
 * bit.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import android.databinding.DataBindingComponent;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class NormalTipBinding extends NormalTipContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes sit under the root in slot 0 and land in slots 1, 2 and 3. These match the
        // casts to ImageTextBinding2, ImageTextAltBinding and ImageBinding below.
        sIncludes.setIncludes(
            0
            , new String[] {"ng_video_loading", "ng_video_refresh_layout", "ng_video_wifi"}
            , new int[] {1, 2, 3}
            , new int[] {AppResources.LayoutIds.ng_video_loading, AppResources.LayoutIds.ng_video_refresh_layout, AppResources.LayoutIds.ng_video_wifi});
        sViewsWithIds = new SparseIntArray();
        // ng_text goes to slot 4, which is passed as the LinearLayout noMatchLayout, and
        // normal_tip goes to slot 5, passed as the TextView errorText.
        sViewsWithIds.put(AppResources.ViewIds.ng_text, 4);
            sViewsWithIds.put(AppResources.ViewIds.normal_tip, 5);
    }

    public NormalTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NormalTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observed local fields, one per child binding. Their ids (0 for
        // wifiLayout, 1 for loadingLayout, 2 for errorLayout, as in onFieldChange) differ from
        // their slot numbers (3, 1 and 2).
        super(bindingComponent, root, 3
            , (com.sankuai.ngboss.databinding.ImageTextBinding2) bindings[1]
            , (com.sankuai.ngboss.databinding.ImageTextAltBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sankuai.ngboss.databinding.ImageBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Each child is marked as contained, so its rebinds are run through this binding's
        // executeBindings.
        setContainedBinding(loadingLayout);
        setContainedBinding(errorLayout);
        setContainedBinding(wifiLayout);
        this.statusContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // bits 0x1, 0x2 and 0x4 mark the included layouts as changed, 0x8 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any child bits set earlier. executeBindings does not read
                // the bits and runs all three children anyway.
                mDirtyFlags = 0x8L;
        }
        this.loadingLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        this.wifiLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in the order loading, error, wifi, and the first one with
        // pending work ends the check.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (wifiLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child receives the same lifecycle owner as this binding.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.wifiLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a BR._all change from wifiLayout arrives as local field 0 and sets bit 0x1.
        // An unknown local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageLayout((com.sankuai.ngboss.databinding.ImageBinding) object, fieldId);
            case 1 :
                return onChangeLoadingPart((com.sankuai.ngboss.databinding.ImageTextBinding2) object, fieldId);
            case 2 :
                return onChangeLoadingPartAlt((com.sankuai.ngboss.databinding.ImageTextAltBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageLayout(com.sankuai.ngboss.databinding.ImageBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingPart(com.sankuai.ngboss.databinding.ImageTextBinding2 object, int fieldId) {
        switch (fieldId) {
            // Any field id other than BR._all is ignored and reported as not handled.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingPartAlt(com.sankuai.ngboss.databinding.ImageTextAltBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // in the meantime sets its bit again and keeps a rebind pending.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(loadingLayout);
        executeBindingsOn(errorLayout);
        executeBindingsOn(wifiLayout);
    }
}
