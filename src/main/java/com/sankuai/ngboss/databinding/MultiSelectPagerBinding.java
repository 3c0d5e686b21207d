/*
 * Binds a layout made of a pager, a tab strip, a bottom bar, a select-all check box, a selection
 * counter, up and down arrows and a next button, and hands each of these views to the parent
 * binding's constructor. The public constructor has mapBindings fill a ten-slot array. The private
 * constructor casts each slot to its view type. invalidateAll then marks the binding dirty and
 * schedules a rebind. The layout binds no variables, so executeBindings only clears the dirty
 * flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGCheckBox;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public class MultiSelectPagerBinding extends MultiCategorySelectFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids run
     * from 1 to 9 and the array size passed to mapBindings is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.ViewIds.ng_view_pager, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_tab_layout, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_bottom_button, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_select_all, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_selected_title, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_selected_num, 6);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_up, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_down, 8);
        sViewsWithIds.put(AppResources.ViewIds.ng_next, 9);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings already reports true before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public MultiSelectPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MultiSelectPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameter order, and each
        // slot index must match the id table above; a wrong index throws ClassCastException. The
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (Button) bindings[9]
                , (NGCheckBox) bindings[4]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (NGTabLayout) bindings[2]
                , (ViewPager) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag ties this binding to the root view so
        // it can be looked up from that view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (MultiSelectPagerBinding.this) {
            // Bit 0 is the only flag this binding uses and means rebind everything;
            // executeBindings resets it to 0.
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
        // There are no expressions to evaluate, so a pass only resets the flags, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

}
