/*
 * Builds the first-level category row binding. The public constructor collects seven views with
 * mapBindings. The private one casts slots 1 to 6 to the row's views in constructor order, clears
 * the binding tags of all seven, registers itself on the root and queues one rebind. With no
 * variables or observed fields, that rebind and every later one only zero mDirtyFlags.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds ng_promotion_category_first_item: itemName, rateContainer, itemRate, setRate, garbageIcon, ngPromotionCategoryIcon are slots 1 to 6. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class PromotionCategoryFirstItemBindingImpl extends PromotionCategoryFirstItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public PromotionCategoryFirstItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six row views at 1 to 6, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PromotionCategoryFirstItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Removes the binding tags by which mapBindings located each view, leaving the views' tags
        // null for other code.
        this.itemName.setTag(null);
        this.rateContainer.setTag(null);
        this.itemRate.setTag(null);
        this.setRate.setTag(null);
        this.garbageIcon.setTag(null);
        this.ngPromotionCategoryIcon.setTag(null);
        // Stores this binding on the root so a later bind of the same view returns it instead of
        // building another.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
