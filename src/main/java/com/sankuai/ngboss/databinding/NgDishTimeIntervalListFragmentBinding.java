/*
 * Wraps the time-interval list layout and exposes its list and add button as public fields. The
 * constructor maps the root's views and finds the two children by id through sViewsWithIds. It
 * stores them in menuRecycler and addButton, tags the root with this binding and queues a first
 * pass. The dirty flag then moves between invalidateAll and executeBindings.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sankuai.ngboss.R;

/**
 * Binds ng_dish_time_interval_list_fragment: the store's time-interval menus and the add button.
 */
public class NgDishTimeIntervalListFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots, so mapBindings finds these children by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the constructor: 1 for the list and 2
        // for the button.
        sViewsWithIds.put(R.id.ng_time_interval_menu_list, 1);
        sViewsWithIds.put(R.id.ng_time_interval_menu_add, 2);
    }

    public final RecyclerView menuRecycler;
    public final TextView addButton;

    private long mDirtyFlags = -1L;

    public NgDishTimeIntervalListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, then the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NgDishTimeIntervalListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // If a view of another type sits under that id, this cast throws ClassCastException.
        menuRecycler = (RecyclerView) bindings[1];
        addButton = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NgDishTimeIntervalListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_time_interval_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgDishTimeIntervalListFragmentBinding bind(@NonNull View view) {
        return (NgDishTimeIntervalListFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_time_interval_list_fragment);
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
