/*
 * Exposes the dish sort layout's list and confirm button as final fields, with no layout
 * variables. A caller inflates or binds it and then drives the list and button directly.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_sort_fragment, the dish sort screen: the dish list and the confirm button.
 */
public abstract class DishSortFragmentBinding extends ViewDataBinding {
    /**
     * Both fields are non-null and fixed at construction; the binding itself attaches no adapter
     * or click handler.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView confirmButton;

    protected DishSortFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DishSortFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal honours attachToRoot, adding the inflated view to root only when it is
        // true.
        return inflateInternal(inflater, R.layout.ng_dish_sort_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishSortFragmentBinding bind(@NonNull View view) {
        return (DishSortFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_sort_fragment);
    }
}
