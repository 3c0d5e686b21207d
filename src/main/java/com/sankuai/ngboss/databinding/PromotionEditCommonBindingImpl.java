/*
 * Concrete binding for a layout holding a tip bar and a promotion edit view, built on
 * PromotionNthDiscountEditHeaderBinding. It has no variables or expressions. The constructor maps
 * the root and two ID-bearing views into three slots and passes the edit view and the tip layout
 * to the base constructor, and executeBindings only clears the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class PromotionEditCommonBindingImpl extends PromotionNthDiscountEditHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tip layout goes to slot 1 and the edit view to slot 2; the constructor passes them
        // to the base class in reverse order, edit view first.
        sViewsWithIds.put(AppResources.ViewIds.ng_top_tips, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_promotion_edit_common_view, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PromotionEditCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PromotionEditCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView) bindings[2]
            , (com.sankuai.ngboss.ui.tip.NGTipLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending bind; the first pass after construction just
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so setting any variable on this binding has no effect.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
