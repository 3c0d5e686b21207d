/*
 * Concrete binding for the menu-name layout: mapBindings fills a two-slot array, the root in slot
 * 0 and the ID-mapped name text in slot 1, which the private constructor passes to the base class.
 * No variables exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear a pending flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionMenuNameBinding extends PromotionMenuNameBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_menu_name, 1);
    }

    public PromotionMenuNameBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private PromotionMenuNameBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (LinearLayout) objArr[0], (TextView) objArr[1]);
        // -1 marks everything dirty until invalidateAll sets the flags to 1.
        this.mDirtyFlags = -1L;
        // The root is the base class's container field, so its binding tag is cleared through that
        // field rather than through a separate root field.
        this.menuContainer.setTag(null);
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
            this.mDirtyFlags = 0L;
        }
    }
}
