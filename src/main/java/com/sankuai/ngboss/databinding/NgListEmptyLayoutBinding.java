/*
 * Inflates or binds the empty-state layout and hands callers its image, text and button as final
 * fields, which they set up directly. The constructor takes the views from the mapped slots,
 * clears the binding tag on each slot including the root, registers the binding on the root and
 * marks it dirty. invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * that flag under the binding's lock.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_list_empty_layout, the empty state of a list page: an image (slot 1), a text (slot 2)
 * and an action button (slot 3). It binds no variables, so a pass only clears the dirty flag.
 */
public class NgListEmptyLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button actionButton;

    private long mDirtyFlags = -1L;

    public NgListEmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 has to match the root plus the three tagged views the constructor reads from
        // slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NgListEmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The fields are assigned before the tag loop, which runs over the same array and so
        // reaches these views too.
        this.emptyImage = (ImageView) bindings[1];
        this.emptyText = (TextView) bindings[2];
        this.actionButton = (Button) bindings[3];
        // The bound 4 matches the mapped array, so index 0, the root, has its tag cleared as well.
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NgListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_list_empty_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgListEmptyLayoutBinding bind(@NonNull View view) {
        return (NgListEmptyLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_list_empty_layout);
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
