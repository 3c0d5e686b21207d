/*
 * Concrete binding for the resale dialog: it maps a two-slot tree, hands slot 1 up as closeButton
 * and tracks only a dirty flag. The constructor clears the mapping tags on the root and the
 * button, records itself on the root and requests a first pass, and that pass changes no view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Binds ng_account_resale_dialog: closeButton is slot 1. It binds no variables, so a pass only clears the dirty
 * flag.
 */
public class AccountResaleDialogBinding2 extends AccountResaleDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AccountResaleDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slot 1 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AccountResaleDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView, so a view of another type there throws.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // closeButton is only readable after super() has stored it.
        this.closeButton.setTag(null);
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
            // True until a pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, since nothing is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The close button is never written; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
