/*
 * Concrete binding for the category select row. The public constructor maps the inflated tree into
 * a seven-slot array, and the private one hands slots 1 to 6 to the CategorySelectItemBinding
 * superclass. The dirty flags then move from set to cleared on each scheduled pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds ng_dish_category_select_item: checkBox, nameView, tipView, actionText, arrowIcon, divider are slots 1 to 6. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class DishCategorySelectItemBinding extends CategorySelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * It starts at -1, so every bit reads dirty until the constructor's invalidateAll narrows it
     * to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DishCategorySelectItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers the root in slot 0 plus the six child views. A smaller count would
        // put bindings[6] out of range in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DishCategorySelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        this.nameView.setTag(null);
        this.tipView.setTag(null);
        this.actionText.setTag(null);
        this.arrowIcon.setTag(null);
        this.divider.setTag(null);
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
        // No variable id is recognised, so every call reports false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only resets the flags and writes no view, so hasPendingBindings turns false after
        // the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
