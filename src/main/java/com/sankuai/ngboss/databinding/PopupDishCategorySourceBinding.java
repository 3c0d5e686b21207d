/*
 * Holds the list view of the dish category source popup layout and offers two ways to get the
 * binding: inflate a fresh copy of the layout, or bind a view tree already inflated from it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_category_source_pop, the popup that picks a display category's source: its list.
 */
public abstract class PopupDishCategorySourceBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    protected PopupDishCategorySourceBinding(Object bindingComponent, View root, int localFieldCount, ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    @NonNull
    public static PopupDishCategorySourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component; with attachToRoot true the new tree is
        // added to root, otherwise root only supplies layout parameters.
        return inflateInternal(inflater, R.layout.ng_dish_category_source_pop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupDishCategorySourceBinding bind(@NonNull View view) {
        return (PopupDishCategorySourceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_category_source_pop);
    }
}
