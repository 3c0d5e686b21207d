/*
 * Binds the category sort screen. The static block places the view with id
 * ng_dish_category_sort_view in slot 1, and the constructor keeps that slot as sortView, clears
 * the root's tag and tags the root with this binding. A fragment can be stored through
 * setFragment, or through setVariable with its BR id. executeBindings only clears the dirty flags,
 * so the stored fragment reaches no view from here.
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
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategorySortFragment;
import com.sankuai.ngboss.ui.sort.NGSortView;

/**
 * Binds ng_dish_category_sort_fragment: the drag-to-sort list of categories.
 */
public class DishCategorySortFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps view ids to slots of the array that mapBindings returns. The constructor reads the
     * root from slot 0, so the sort view's entry is 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_dish_category_sort_view, 1);
    }

    public final NGSortView sortView;
    @Nullable
    protected DishCategorySortFragment fragment;

    private long mDirtyFlags = -1L;

    public DishCategorySortFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root and the sort view. A smaller count would put bindings[1] out
        // of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DishCategorySortFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        sortView = (NGSortView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DishCategorySortFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_category_sort_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishCategorySortFragmentBinding bind(@NonNull View view) {
        return (DishCategorySortFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_category_sort_fragment);
    }

    @Nullable
    public DishCategorySortFragment getFragment() {
        return fragment;
    }

    /**
     * This only stores the reference. No dirty bit changes and no rebind is requested, so the
     * value is visible only through getFragment.
     */
    public void setFragment(@Nullable DishCategorySortFragment fragment) {
        this.fragment = fragment;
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
        // The id comes from the BR class. Any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (variableId == com.sankuai.ngboss.BR.fragment) {
            setFragment((DishCategorySortFragment) variable);
            return true;
        }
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
