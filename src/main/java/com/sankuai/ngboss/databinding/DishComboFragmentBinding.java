/*
 * Abstract holder for a combo's group-manager screen. Eleven views arrive through the constructor
 * in a fixed order, and a single presenter variable is declared with an abstract setter. inflate
 * and bind return the concrete class that the default binding component maps for the layout.
 * Callers set the presenter after obtaining the binding, and this class itself never reads it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2;

/**
 * Binding of ng_dish_combo_group_manager_fragment: a combo's group list with its price tip, the
 * empty view and the add and confirm buttons.
 */
public abstract class DishComboFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button bottomLeftButton;
    @NonNull
    public final Button bottomRightButton;
    @NonNull
    public final LinearLayout optionalGroupLayout;
    @NonNull
    public final TextView addButton;
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final ImageView priceTipIcon;
    @NonNull
    public final RelativeLayout priceTipLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Nothing in this class switches visibility between emptyView and recyclerView, so the code
     * that owns the binding has to.
     */
    @NonNull
    public final RelativeLayout emptyView;
    /**
     * Like any RecyclerView, it shows nothing until the caller sets an adapter and a layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView priceTipText;

    /**
     * This starts null and is not assigned in this class.
     */
    @Nullable
    protected DishComboFragment2 mPresenter;

    /**
     * The parameters follow field order. Several types repeat (two Button, two RelativeLayout, two
     * TextView, four LinearLayout), so a swapped pair compiles and wires the wrong view.
     */
    protected DishComboFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            Button bottomLeftButton, Button bottomRightButton, LinearLayout optionalGroupLayout,
            TextView addButton, LinearLayout operationLayout, ImageView priceTipIcon, RelativeLayout priceTipLayout,
            LinearLayout contentLayout, RelativeLayout emptyView, RecyclerView recyclerView, TextView priceTipText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLeftButton = bottomLeftButton;
        this.bottomRightButton = bottomRightButton;
        this.optionalGroupLayout = optionalGroupLayout;
        this.addButton = addButton;
        this.operationLayout = operationLayout;
        this.priceTipIcon = priceTipIcon;
        this.priceTipLayout = priceTipLayout;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.priceTipText = priceTipText;
    }

    public abstract void setPresenter(@Nullable DishComboFragment2 presenter);

    @NonNull
    public static DishComboFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_group_manager_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboFragmentBinding bind(@NonNull View view) {
        return (DishComboFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_group_manager_fragment);
    }
}
