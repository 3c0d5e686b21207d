/*
 * Concrete binding for the landscape video layout. The public constructor maps the view tree into
 * 16 slots: the root at 0, the included status layout at 1 and the views with ids at 2 to 15. The
 * private constructor casts each slot into the base class fields. The nested status binding is
 * registered as contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass on to it, so the two act as one unit. A change reported by the nested
 * binding sets a dirty bit here, which leads to a rebind of both.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import android.databinding.DataBindingComponent;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class LandscapeVideoLayoutBinding extends LandscapeVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the 16 slots passed to mapBindings. The include entry says that the
        // layout included under the view in slot 0 becomes a binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            0
            , new String[] {"ng_video_status_layout"}
            , new int[] {1}
            , new int[] {AppResources.LayoutIds.ng_video_status_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot. For example, area_name goes to slot 4, which the
        // constructor passes as areaName, the first view argument.
        sViewsWithIds.put(AppResources.ViewIds.playerView, 2);
            sViewsWithIds.put(AppResources.ViewIds.poi_name, 3);
            sViewsWithIds.put(AppResources.ViewIds.area_name, 4);
            sViewsWithIds.put(AppResources.ViewIds.status, 5);
            sViewsWithIds.put(AppResources.ViewIds.btn_cut, 6);
            sViewsWithIds.put(AppResources.ViewIds.create_layout, 7);
            sViewsWithIds.put(AppResources.ViewIds.img_snapshot, 8);
            sViewsWithIds.put(AppResources.ViewIds.btn_create, 9);
            sViewsWithIds.put(AppResources.ViewIds.btn_close, 10);
            sViewsWithIds.put(AppResources.ViewIds.time_line_layout, 11);
            sViewsWithIds.put(AppResources.ViewIds.btn_play, 12);
            sViewsWithIds.put(AppResources.ViewIds.real_time, 13);
            sViewsWithIds.put(AppResources.ViewIds.time_line, 14);
            sViewsWithIds.put(AppResources.ViewIds.btn_full_screen, 15);
    }

    public LandscapeVideoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LandscapeVideoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which is the nested status binding
        // reported through onFieldChange. The arguments follow the order of the base constructor,
        // not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.sankuai.ngboss.databinding.NormalTipContainerBinding) bindings[1]
            , (com.sankuai.ngboss.mainfeature.patrol.TimeLine) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.rootLayout.setTag(null);
        // Links the nested binding to this one, so its rebinds are run from this binding's
        // executeBindings.
        setContainedBinding(statusLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a change reported by the nested status binding and bit 0x2 a full rebind. The
     * constructor's invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so its pending work is picked up
        // when executeBindings runs it.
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
        // Pending work in the nested binding counts as pending here, because it only runs from
        // this binding's executeBindings.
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
            // Only whole-binding invalidations are handled. Any other field id returns false and
            // leaves the flags unchanged.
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
            // The flags are cleared under the lock before the child runs, so a change that arrives
            // during the child's pass sets a bit again and stays pending.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(statusLayout);
    }
}
