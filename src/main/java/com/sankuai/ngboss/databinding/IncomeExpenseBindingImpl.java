/*
 * Turns an inflated income and expense card into a binding. mapBindings returns a ten-entry array,
 * and every entry but the root goes to the base class. The constructor then clears every entry's
 * tag, tags the root and requests a first pass. That pass, like each later one, reads no model.
 * This class has no inflate or bind of its own; those in the base class return it typed as
 * IncomeExpenseBinding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds ng_account_book_income_expense: its views are slots 1 to 9 in the order of the base
 * class's constructor. It binds no variables, so a pass only clears the dirty flag.
 */
public class IncomeExpenseBindingImpl extends IncomeExpenseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public IncomeExpenseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten entries: the root at 0 and the nine views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IncomeExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type in any slot throws ClassCastException here, before any tag is
        // changed.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (CheckedTextView) bindings[7],
                (CheckedTextView) bindings[8], (View) bindings[9]);
        // Clears the tag of every entry, the root included, once all casts have succeeded.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Called last, so the pass it requests sees the fields already set.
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
        // No variable exists for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole pass is this reset, done under the lock that invalidateAll and
            // hasPendingBindings also take.
            mDirtyFlags = 0;
        }
    }
}
