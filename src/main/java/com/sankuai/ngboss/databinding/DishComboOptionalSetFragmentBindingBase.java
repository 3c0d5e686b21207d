/*
 * Holds the views of the screen that lists an optional group's skus with columns for default and
 * required. The views are a title row with two column headings, a recycler view and an operation
 * bar. The constructor stores them as public final fields, and the only bound value is the
 * fragment that handles events. inflate and bind resolve ng_dish_combo_optional_set_fragment
 * through the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboOptionalSetFragment;

/**
 * Binding of ng_dish_combo_optional_set_fragment: the dishes of an optional group with their
 * default and required switches, and the confirm bar.
 */
public abstract class DishComboOptionalSetFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView defaultTitleText;
    @NonNull
    public final TextView requiredTitleText;

    /**
     * The fragment class itself is bound, so layout click expressions can call its methods
     * directly.
     */
    @Nullable
    protected DishComboOptionalSetFragment handler;

    /**
     * The recycler view comes in as a field, so the fragment can set its adapter without a lookup.
     */
    protected DishComboOptionalSetFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout operationLayout, RelativeLayout titleLayout, RecyclerView recyclerView,
            TextView defaultTitleText, TextView requiredTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.operationLayout = operationLayout;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.defaultTitleText = defaultTitleText;
        this.requiredTitleText = requiredTitleText;
    }

    /**
     * Abstract and with no getter here; the subclass decides where the handler is kept.
     */
    public abstract void setHandler(@Nullable DishComboOptionalSetFragment handler);

    @NonNull
    public static DishComboOptionalSetFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a fragment, pass the container and false so the framework attaches the view itself.
        return inflateInternal(inflater, R.layout.ng_dish_combo_optional_set_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboOptionalSetFragmentBindingBase bind(@NonNull View view) {
        // Use only on a root inflated from ng_dish_combo_optional_set_fragment; otherwise the cast
        // does not apply.
        return (DishComboOptionalSetFragmentBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_optional_set_fragment);
    }
}
