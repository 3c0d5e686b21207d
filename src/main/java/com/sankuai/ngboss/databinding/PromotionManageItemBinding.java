/*
 * Concrete binding for the promotion list item: mapBindings gathers seven slots from the layout,
 * the private constructor passes the six text views to the base class in its parameter order and
 * keeps the root, and the dirty-flag methods run a rebind cycle with nothing to bind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionManageItemBinding extends PromotionManageItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout lookup, not the base-class order: name 1, status 2, tag 3, VIP tag
        // 4, role tag 5, time 6; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_item_event_name, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_item_event_status, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_item_event_tag, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_item_vip_tag, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_item_role_tag, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_item_event_time, 6);

    }

    public PromotionManageItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private PromotionManageItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Reorders slots into the base order name, status, tag, time, role, VIP: for example the
        // time view sits in slot 6 but is the fourth argument, and the VIP tag in slot 4 is the
        // last.
        super(component, view, 0, (TextView) objArr[1], (TextView) objArr[2],
                (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[5],
                (TextView) objArr[4]);
        // -1 marks everything dirty until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objArr[0];
        // Clears the binding tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since the layout binds no variables.
            this.mDirtyFlags = 0L;
        }
    }
}
