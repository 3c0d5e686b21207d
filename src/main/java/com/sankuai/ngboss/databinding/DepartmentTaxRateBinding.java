/*
 * Makes a layout with no bound data usable as a DishCategoryObservable binding, so the data
 * binding runtime can inflate it, look it up by view and rebind it. The constructor maps just the
 * root, clears its layout tag, stores the binding on it and calls invalidateAll. The rebind this
 * requests ends in executeBindings, which writes no view and only resets the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;

/**
 * Binds ng_department_tax_rate. Its rows are found by DishCategoryObservable; it binds no
 * variables, so a pass only clears the dirty flag.
 */
public class DepartmentTaxRateBinding extends DishCategoryObservable {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All ones at first; the constructor's invalidateAll sets it to 1, and executeBindings returns
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public DepartmentTaxRateBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root is mapped: one slot, and no include or id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DepartmentTaxRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields up; since onFieldChange here always returns false, no observed
        // change triggers a rebind.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DepartmentTaxRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_department_tax_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DepartmentTaxRateBinding bind(@NonNull View view) {
        return (DepartmentTaxRateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_department_tax_rate);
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
        // Every variable id is refused, as the layout defines none.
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
