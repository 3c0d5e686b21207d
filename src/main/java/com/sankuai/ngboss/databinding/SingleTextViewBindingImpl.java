/*
 * Binds a layout whose root is a single TextView, which the superclass receives as textView. No
 * variables are bound: invalidateAll sets the flag to 0x1, hasPendingBindings reports it, and
 * executeBindings only clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class SingleTextViewBindingImpl extends SingleTextViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    public SingleTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses one slot, and sViewsWithIds is null because the root is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    private SingleTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag that mapBindings read before setRootTag stores the binding on the same
        // TextView.
        this.textView.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the TextView. Clearing the flag ends the pending
            // state.
            this.dirtyFlags = 0;
        }
    }
}
