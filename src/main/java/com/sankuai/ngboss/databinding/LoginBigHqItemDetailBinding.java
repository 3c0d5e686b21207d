/*
 * Binds an already inflated RelativeLayout headquarters row to the eight view fields of
 * LoginBigHqItemBinding, with no data variables. mapBindings fills a nine-slot array by id, slot 0
 * being the root. The private constructor then reorders the slots into the parent's parameter
 * order. The only state is a dirty bit under this object's monitor: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

@SuppressWarnings("unchecked")
public class LoginBigHqItemDetailBinding extends LoginBigHqItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 8 here must match the casts in the private constructor; eight ids plus the
        // root give the nine slots requested.
        sViewsWithIds.put(AppResources.ViewIds.hq_item_content, 1);
        sViewsWithIds.put(AppResources.ViewIds.hq_item_text, 2);
        sViewsWithIds.put(AppResources.ViewIds.login_hq_name, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_hq_item_no, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_hq_item_org_code, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_hq_goto_poi_container, 6);
        sViewsWithIds.put(AppResources.ViewIds.ng_hq_goto_poi, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_hq_select_icon, 8);
    }

    public LoginBigHqItemDetailBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private LoginBigHqItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent signature. For example, slot 7 (the go-to button)
        // comes fourth and slot 6 (its container) fifth, so the indexes are not in ascending
        // order.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (RelativeLayout) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[8]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so the row counts as having pending bindings until the first
        // executeBindings.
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

    /**
     * Nothing is bound to views, so a rebind only clears the dirty bit.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
