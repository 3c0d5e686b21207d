/*
 * Base binding for a category discount row. It declares no view fields, so its views are reached
 * through getRoot. Its one bindable item is stored by the subclass through setItem.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountItemVO;

/**
 * Binding for layout ng_category_discount_item: a category's name and its discount rate.
 */
public abstract class BaseCategoryDiscountItemBinding extends ViewDataBinding {
    /**
     * Null until setItem runs; no getter is declared, so only subclasses and this package can read
     * it.
     */
    @Bindable
    protected CategoryDiscountItemVO item;

    protected BaseCategoryDiscountItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(CategoryDiscountItemVO item);
}
