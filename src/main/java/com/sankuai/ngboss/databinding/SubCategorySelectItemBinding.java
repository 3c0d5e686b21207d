/*
 * Abstract binding for the sub-category row. A subclass maps the four views and passes them in,
 * and the static factories either inflate the layout or bind to one already inflated, both through
 * the default binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_sub_category_select_item, a second-level category in the promotion category selection: check box, name, tip and divider.
 */
public abstract class SubCategorySelectItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final View divider;

    /**
     * Stores the four views in parameter order, so a subclass must pass the check box, name, tip
     * and divider in exactly that order.
     */
    protected SubCategorySelectItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView nameView, TextView tipView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.nameView = nameView;
        this.tipView = tipView;
        this.divider = divider;
    }

    @NonNull
    public static SubCategorySelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so when it is true the row is added to root as it is
        // inflated.
        return inflateInternal(inflater, R.layout.ng_dish_sub_category_select_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubCategorySelectItemBinding bind(@NonNull View view) {
        // Expects a view inflated from ng_dish_sub_category_select_item; the result is cast to
        // this base type.
        return (SubCategorySelectItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_sub_category_select_item);
    }
}
