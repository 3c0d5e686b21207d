/*
 * Exposes four views of ng_account_book_home_stick_header as final fields and binds nothing into
 * them itself: a title, a subtitle, a summary text and an arrow view. The constructor assigns each
 * field from its map slot and clears its tag, then clears the root's tag, records the binding on
 * the root and queues one pass. inflate and bind are the entry points, and mDirtyFlags, guarded by
 * a lock on this binding, only tracks whether that pass is pending.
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
 * Binds ng_account_book_home_stick_header. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class AccountBookHomeStickHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final TextView groupSubtitle;

    @NonNull
    public final TextView groupSummary;

    /**
     * Typed as plain View, so any view class at slot 4 is accepted without a cast failure.
     */
    @NonNull
    public final View groupArrow;

    private long mDirtyFlags = -1L;

    public AccountBookHomeStickHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, then title, subtitle, summary and arrow in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountBookHomeStickHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field is assigned before its tag is cleared. The casts fail if the layout puts
        // another view type in slots 1 to 3.
        this.groupTitle = (TextView) bindings[1];
        this.groupTitle.setTag(null);
        this.groupSubtitle = (TextView) bindings[2];
        this.groupSubtitle.setTag(null);
        this.groupSummary = (TextView) bindings[3];
        this.groupSummary.setTag(null);
        this.groupArrow = (View) bindings[4];
        this.groupArrow.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @NonNull
    public static AccountBookHomeStickHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_home_stick_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBookHomeStickHeaderBinding bind(@NonNull View view) {
        return (AccountBookHomeStickHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_home_stick_header);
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
     * Returns false for every id.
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
