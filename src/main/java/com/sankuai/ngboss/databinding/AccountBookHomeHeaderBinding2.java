/*
 * Fills AccountBookHomeHeaderBinding's seven view fields from an eight-slot map of the root. It
 * then clears each view's tag, records itself on the root and queues one pass. No data reaches the
 * views: setVariable and onFieldChange refuse everything, and mDirtyFlags, locked on this binding,
 * only tracks whether the queued pass has run.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds ng_account_book_home_header: container, nameText, amountText, countText, incomeLabel, expenseLabel, shadow are slots 1 to 7. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class AccountBookHomeHeaderBinding2 extends AccountBookHomeHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AccountBookHomeHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven header views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountBookHomeHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Clears tags through the fields set by super, which hold the same objects as slots 1 to
        // 7.
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.incomeLabel.setTag(null);
        this.expenseLabel.setTag(null);
        this.shadow.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this binding.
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

    /**
     * No observables were registered, since the count passed was 0, so nothing here ever asks for
     * a rebind.
     */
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
