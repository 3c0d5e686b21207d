/*
 * Concrete binding for the portrait video layout. The public constructor maps the view tree into
 * 14 slots: the LinearLayout root at 0, the FrameLayout at 1, the included status layout at 2 and
 * the views with ids at 3 to 13. The private constructor casts them into the base fields and keeps
 * the root in a private field. The nested status binding is registered as contained and receives
 * every invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings call from here,
 * while its change reports set a dirty bit on this binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import android.databinding.DataBindingComponent;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class PortraitVideoLayoutBinding extends PortraitVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Unlike the landscape variant, the include sits under the view in slot 1 rather than the
        // root, and its binding goes to slot 2.
        sIncludes.setIncludes(
            1
            , new String[] {"ng_video_status_layout"}
            , new int[] {2}
            , new int[] {AppResources.LayoutIds.ng_video_status_layout});
        sViewsWithIds = new SparseIntArray();
        // For example, btn_close maps to slot 11, which the constructor passes first, as
        // closeButton.
        sViewsWithIds.put(AppResources.ViewIds.playerView, 3);
            sViewsWithIds.put(AppResources.ViewIds.btn_cut, 4);
            sViewsWithIds.put(AppResources.ViewIds.btn_play, 5);
            sViewsWithIds.put(AppResources.ViewIds.btn_full_screen, 6);
            sViewsWithIds.put(AppResources.ViewIds.real_time, 7);
            sViewsWithIds.put(AppResources.ViewIds.create_layout, 8);
            sViewsWithIds.put(AppResources.ViewIds.img_snapshot, 9);
            sViewsWithIds.put(AppResources.ViewIds.btn_create, 10);
            sViewsWithIds.put(AppResources.ViewIds.btn_close, 11);
            sViewsWithIds.put(AppResources.ViewIds.time_line_layout, 12);
            sViewsWithIds.put(AppResources.ViewIds.time_line, 13);
    }
    // views
    private final LinearLayout linearRootLayout;

    public PortraitVideoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PortraitVideoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, id 0, for the nested status binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.sankuai.ngboss.databinding.NormalTipContainerBinding) bindings[2]
            , (com.sankuai.ngboss.mainfeature.patrol.TimeLine) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The root is kept here because the base class has no field for it. rootLayout in the base
        // is the FrameLayout from slot 1.
        this.linearRootLayout = (android.widget.LinearLayout) bindings[0];
        // Both containers have their tags cleared once they are mapped, before the root is tagged
        // with this binding.
        this.linearRootLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(statusLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a change from the nested binding and bit 0x2 a full rebind. The constructor's
     * invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child before requesting a rebind makes its work part of the next pass.
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work only runs from this binding's executeBindings, so it counts as
        // pending here.
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        this.statusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusLayout((com.sankuai.ngboss.databinding.NormalTipContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusLayout(com.sankuai.ngboss.databinding.NormalTipContainerBinding object, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change from the child is handled, and other field ids return
            // false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the child runs, so a change that arrives during that pass
            // sets a bit again.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(statusLayout);
    }
}
