/*
 * Wraps the views of ng_account_book_category_manage_fragment. The public constructor finds them,
 * the private one passes them to the superclass and queues a first pass, and inflate or bind start
 * this through the library. mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * zeroes it and hasPendingBindings reads it, all under a lock on this binding.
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
import android.widget.RadioGroup;
import android.support.v7.widget.RecyclerView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_account_book_category_manage_fragment. Its views are slots 1 to 4 in the order of AccountBookCategoryManageBinding's constructor. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class AccountBookCategoryManageFragmentBinding extends AccountBookCategoryManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AccountBookCategoryManageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from root, with slot 0 the root itself. With both lookup
        // tables null, views are found only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountBookCategoryManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4]);
        // Every slot, root included, is cast and dereferenced, so the layout must supply a view
        // for each.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static AccountBookCategoryManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_category_manage_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBookCategoryManageFragmentBinding bind(@NonNull View view) {
        return (AccountBookCategoryManageFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_category_manage_fragment);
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
     * Returns false for every id, telling the caller the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The superclass was given a local field count of 0, so no observable is tracked and no change
     * can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Uses the same lock as invalidateAll and hasPendingBindings, so a reader on another thread
     * sees the cleared value.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
