/*
 * Abstract binding for the menu list screen's layout. It holds the recycler and add button that a
 * subclass maps, with factories that inflate or bind the layout through the default binding
 * component.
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
 * Binding of ng_dish_time_interval_list_fragment, the time-interval menu list screen: the menu list and the add button.
 */
public abstract class TimeIntervalMenuListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menuRecycler;
    @NonNull
    public final TextView addButton;

    /**
     * Assigns views in parameter order: the recycler first, then the add button.
     */
    protected TimeIntervalMenuListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView menuRecycler, TextView addButton) {
        super(bindingComponent, root, localFieldCount);
        this.menuRecycler = menuRecycler;
        this.addButton = addButton;
    }

    @NonNull
    public static TimeIntervalMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through to inflation; root may be null.
        return inflateInternal(inflater, R.layout.ng_dish_time_interval_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeIntervalMenuListBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the cast returns it as this base type.
        return (TimeIntervalMenuListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_time_interval_list_fragment);
    }
}
