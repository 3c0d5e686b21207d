/*
 * Binds the loading layout and hands callers its progress bar and text view as final fields, which
 * they drive directly. The constructor reads both views from slots 1 and 2 of a three-slot
 * mapping, clears the binding tag on all three slots including the root, registers the binding on
 * the root and invalidates. The dirty flag is its only state: invalidateAll raises it and
 * schedules a pass, executeBindings clears it, and no variable or observed field is bound.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_ue_loading_layout, the loading block of a list page: a spinner (slot 1) over a text
 * (slot 2), the text also used alone for an empty notice. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class NgUeLoadingLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ProgressBar llueLoadingLoading;
    @NonNull
    public final TextView ueTextContent;

    private long mDirtyFlags = -1L;

    public NgUeLoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root at 0 and the two exposed views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NgUeLoadingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llueLoadingLoading = (ProgressBar) bindings[1];
        this.ueTextContent = (TextView) bindings[2];
        // Runs over the whole array, so it relies on slots 0 to 2 all holding views; a null slot
        // would throw here.
        for (int i = 0; i < 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NgUeLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_ue_loading_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgUeLoadingLayoutBinding bind(@NonNull View view) {
        return (NgUeLoadingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_ue_loading_layout);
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
        // Declines every variable id, leaving the exposed views to be changed by the caller.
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
