/*
 * Holds the four views of ng_account_book_category_manage_header, two images and two texts, and
 * hands them to the superclass constructor; no data ever flows into them. Construction maps the
 * tagged views, clears their tags, records the binding on the root and queues one pass. inflate
 * and bind are the entry points, and mDirtyFlags, guarded by a lock on this binding, only tracks
 * whether that pass is still due.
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
import android.widget.ImageView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_account_book_category_manage_header. Its views are slots 1 to 4 in the order of CategoryGroupItemBinding's constructor. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class AccountBookCategoryManageHeaderBinding extends CategoryGroupItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AccountBookCategoryManageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four views at 1 to 4, located by binding tag since
        // both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountBookCategoryManageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Records this binding on the root view, which lets DataBindingUtil.getBinding(root)
        // return it later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AccountBookCategoryManageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_category_manage_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBookCategoryManageHeaderBinding bind(@NonNull View view) {
        return (AccountBookCategoryManageHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_category_manage_header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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
     * Always false, because there are no observed fields to react to.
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
