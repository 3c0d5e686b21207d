/*
 * Passes the root and two text views to the superclass fields, and the category layouts include
 * this layout for each of their rows. The root is cast to LinearLayout and stored, so the layout's
 * root must be a LinearLayout. Construction clears the tags on all three views, registers the
 * binding on the root and invalidates. After that the class only sets, reports and clears its
 * dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_menu_category_normal_item, one label and value row: the root is the row's container, the
 * label and the value are slots 1 and 2. It binds no variables, so a pass only clears the dirty flag.
 */
public class NgMenuCategoryNormalItemBinding extends CategoryRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgMenuCategoryNormalItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root and the two text views; the superclass call needs all three.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NgMenuCategoryNormalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        // The tags are cleared through the superclass fields, so container, label and value must
        // already have been set by super.
        this.container.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NgMenuCategoryNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_menu_category_normal_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgMenuCategoryNormalItemBinding bind(@NonNull View view) {
        return (NgMenuCategoryNormalItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_menu_category_normal_item);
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
        // Returns false for every id, so no data reaches the row through setVariable; its label
        // and value views are reached through the superclass fields.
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
