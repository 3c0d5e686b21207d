/*
 * Binds an already inflated unit-selection layout to the three view fields of
 * LibUnitFragmentBinding, with no data variables to observe. mapBindings fills a four-slot array
 * by view id. The private constructor hands slot 3 to unitAddButton, slot 1 to unitSelectView and
 * slot 2 to addLayout, then keeps slot 0 as the root. A single dirty bit, guarded by this object's
 * monitor, is set by invalidateAll and cleared by executeBindings, which has no view values to
 * push.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGSelectView;

@SuppressWarnings("unchecked")
public class DishUnitSelectBinding extends LibUnitFragmentBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        // The add row uses the same id as in the tag-selection binding; only the select view and
        // button ids differ.
        sViewsWithIds.put(AppResources.ViewIds.ng_dish_unit_select_view, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_dish_add, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_btn_dish_add_unit, 3);
    }

    public DishUnitSelectBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private DishUnitSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (NGSelectView) bindings[1],
                (LinearLayout) bindings[2]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first frame after construction runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
