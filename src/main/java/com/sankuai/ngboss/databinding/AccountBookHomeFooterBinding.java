/*
 * Gives code a handle on the footer text of ng_account_book_home_footer through footerText, while
 * binding no data into it. The constructor takes the text view from slot 1 of the map, clears the
 * tags on it and on the root, records the binding on the root and queues a pass. mDirtyFlags,
 * locked on this binding, then only tracks whether that pass is pending.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_account_book_home_footer. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class AccountBookHomeFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 1 of the map. executeBindings never writes to it, so any text it shows comes from the
     * layout or from code holding this field.
     */
    @NonNull
    public final TextView footerText;

    private long mDirtyFlags = -1L;

    public AccountBookHomeFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and footerText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AccountBookHomeFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast fails if the layout's slot-1 view is not a TextView.
        this.footerText = (TextView) bindings[1];
        this.footerText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AccountBookHomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_home_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBookHomeFooterBinding bind(@NonNull View view) {
        return (AccountBookHomeFooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_home_footer);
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

    /**
     * Returns false for any id, since there are no variables.
     */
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
