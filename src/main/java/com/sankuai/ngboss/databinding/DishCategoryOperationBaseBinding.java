/*
 * Abstract view holder for the category header row. The concrete binding receives the two text
 * views through the constructor and implements setItem. The static inflate and bind methods look
 * the layout up through the default binding component and return that concrete class as this type.
 * Callers inflate or bind first, then pass the header through setItem.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;

/**
 * Binding of ng_dish_menu_category_item: a category header row of the dish menu, its title and its
 * operation label. The header is the bound variable.
 */
public abstract class DishCategoryOperationBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView ngTvDishCategoryOperation;

    /**
     * Nothing in this class assigns this field, so getItem returns null until code outside this
     * class writes it.
     */
    @Bindable
    @Nullable
    protected DishCategoryHeaderVO item;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected DishCategoryOperationBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleView, TextView ngTvDishCategoryOperation) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.ngTvDishCategoryOperation = ngTvDishCategoryOperation;
    }

    public abstract void setItem(@Nullable DishCategoryHeaderVO item);

    @Nullable
    public DishCategoryHeaderVO getItem() {
        return item;
    }

    @NonNull
    public static DishCategoryOperationBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_menu_category_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishCategoryOperationBaseBinding bind(@NonNull View view) {
        return (DishCategoryOperationBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_category_item);
    }
}
