/*
 * Maps an eight-slot view tree and hands slots 1 to 7 to the ItemBindingHelper constructor, which
 * exposes them as fields such as tvIncome. The object itself keeps only a dirty flag. The
 * constructor clears the mapping tags on the root and on the four text views, records itself on
 * the root and requests a first pass that changes no view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binds ng_account_book_information_header_inout: income, expenses, manual income and balance are
 * slots 1 to 4, the income and expense tips and the month detail entry 5 to 7. It binds no variables, so a pass only clears the dirty flag.
 */
public class AccountBookInformationHeaderInoutBinding extends ItemBindingHelper {

    /**
     * No included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds views only by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at first, so a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AccountBookInformationHeaderInoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root, and 1 to 7 are the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountBookInformationHeaderInoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the order: slots 1 to 4 must be TextViews and slots 5 to 7 plain Views, so
        // the layout's tag order and this argument list must change together.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // tvIncome and the next three fields are the slot 1 to 4 views stored by the superclass
        // constructor, so clearing their tags has to follow super().
        this.tvIncome.setTag(null);
        this.tvExpenses.setTag(null);
        this.tvManualIncome.setTag(null);
        this.tvBalance.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Sets bit 0 and requests the first pass.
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
            // Stays true until a pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes no text; it only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
