/*
 * Wraps an inflated search screen layout: the constructor pulls its views out of the root by their
 * binding tags, hands them to the parent binding's fields, and schedules a first pass. The dirty
 * flag is the only state; invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

/**
 * Binds ng_dish_search_fragment: searchEditBox, backButton, recyclerView, emptyView are slots 1 to 4. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class NgDishSearchFragmentBinding extends DishSearchFragmentBinding {

    /**
     * Both are null: there are no included layouts, and every view is found by its binding tag
     * rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as dirty until its first pass.
     */
    private long mDirtyFlags = -1L;

    public NgDishSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 hold the views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NgDishSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange, since it never
        // reports a change.
        super(bindingComponent, root, 0, (DishSearchEditBox) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.searchEditBox.setTag(null);
        this.backButton.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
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
