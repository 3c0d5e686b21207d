/*
 * Base binding for the dish association item: it keeps one name view and the bound name, and its
 * static bind overloads attach an existing view using the layout id from AppResources.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

/**
 * Binding for layout ng_dish_association_item: a dish name.
 */
public abstract class DishNameBaseBinding extends ViewDataBinding {
    public final TextView nameText;
    @Bindable
    protected String mDishName;

    protected DishNameBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setDishName(String dishName);

    public static DishNameBaseBinding bind(View view) {
        // Delegates to the two-argument overload with the default binding component, so callers
        // without a component of their own use this one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DishNameBaseBinding bind(View view, Object bindingComponent) {
        return (DishNameBaseBinding) bind(bindingComponent, view, AppResources.LayoutIds.ng_dish_association_item);
    }
}
