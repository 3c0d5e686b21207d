/*
 * Wraps the detail dish item layout so callers get the dish-name TextView as tvName. The static id
 * table maps that view's id to slot 1. mapBindings fills a two-slot array from the inflated tree,
 * and the constructor takes slot 1 as tvName before marking the binding dirty. Binding passes
 * write nothing into the view, so whoever holds the binding has to set the text.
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
 * Binds ng_dish_display_category_detail_dish_item: one dish linked to a display category.
 */
public class DishDisplayCategoryDetailDishItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This slot number must match the index the constructor reads; adding a view means adding
        // a new entry and raising the count passed to mapBindings.
        sViewsWithIds.put(R.id.ng_dc_detail_dish_name, 1);
    }

    public final TextView tvName;

    private long mDirtyFlags = -1L;

    public DishDisplayCategoryDetailDishItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root at index 0 plus the name view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DishDisplayCategoryDetailDishItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The cast throws ClassCastException at construction if the view with that id in the
        // layout is not a TextView.
        tvName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DishDisplayCategoryDetailDishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_display_category_detail_dish_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishDisplayCategoryDetailDishItemBinding bind(@NonNull View view) {
        return (DishDisplayCategoryDetailDishItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_display_category_detail_dish_item);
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

        // No variable ids are accepted, so data reaches tvName only by setting it directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; tvName keeps whatever text was last set on it.
            mDirtyFlags = 0;
        }
    }
}
