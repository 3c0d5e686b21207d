/*
 * Gives data-binding access to one first-level category row through six view fields set once in
 * the constructor. The class is abstract and is never built directly: inflate and bind ask the
 * data-binding library, using the default component, for the binding built for this layout and
 * return it as this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_category_select_item, a first-level category in the promotion category selection: check box, name, tip, action, expand arrow and divider.
 */
public abstract class CategorySelectItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View divider;

    /**
     * Called by the concrete binding with views taken from the inflated tree; localFieldCount is
     * passed on to ViewDataBinding to size its tracking of observed fields.
     */
    protected CategorySelectItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView nameView, TextView tipView, TextView actionText, ImageView arrowIcon, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.nameView = nameView;
        this.tipView = tipView;
        this.actionText = actionText;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
    }

    @NonNull
    public static CategorySelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_category_select_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategorySelectItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding built for the view is not of this
        // type.
        return (CategorySelectItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_category_select_item);
    }
}
