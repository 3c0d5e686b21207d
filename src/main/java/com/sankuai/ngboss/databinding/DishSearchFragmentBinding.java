/*
 * Exposes the four views of the dish search layout as final fields. It declares no layout
 * variables, so there is no setter or getter, and callers act on the views directly after inflate
 * or bind.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

/**
 * Binding of ng_dish_search_fragment, the dish search screen: search box, back button, result list and empty view.
 */
public abstract class DishSearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DishSearchEditBox searchEditBox;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;

    /**
     * Only stores the views; it sets no adapter, listener or visibility, and leaves that to
     * whoever holds the binding.
     */
    protected DishSearchFragmentBinding(Object bindingComponent, View root, int localFieldCount, DishSearchEditBox searchEditBox, ImageView backButton, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditBox = searchEditBox;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static DishSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_dish_search_fragment through inflateInternal with the default component;
        // attachToRoot decides whether the new view is added to root.
        return inflateInternal(inflater, R.layout.ng_dish_search_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishSearchFragmentBinding bind(@NonNull View view) {
        // bind wraps a view already inflated from this layout instead of inflating a new one.
        return (DishSearchFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_search_fragment);
    }
}
