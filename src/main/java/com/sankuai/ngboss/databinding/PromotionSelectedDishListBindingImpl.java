/*
 * Binds the selected-dish list layout by looking up six views by id into slots 1 to 6 and passing
 * them to PromotionSelectedDishListBinding, with the LinearLayout root in slot 0. No variables are
 * bound, so executeBindings only clears the dirty bits, and the binding serves as a holder of
 * typed view references.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionSelectedDishListBindingImpl extends PromotionSelectedDishListBinding {


    /**
     * All bits are set until the constructor's invalidateAll sets 0x1, and hasPendingBindings
     * stays true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.ViewIds.ng_promotion_outside, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_promotion_selected_outside, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_rl_promotion_selected_dish_list, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_selected_title, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_promotion_dish_selected_close, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_rv_selected_list, 6);
    }

    public PromotionSelectedDishListBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PromotionSelectedDishListBindingImpl(DataBindingComponent bindingComponent,
            final View root, Object[] bindings) {
        // The constructor argument order differs from the slot order; for example slot 5, the
        // close icon id, goes first as closeButton, and slot 6 becomes selectedList.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
                (View) bindings[1], (View) bindings[2],
                (RelativeLayout) bindings[3], (RecyclerView) bindings[6],
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }

}
