package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;

/**
 * Binding of one spec row of a dish: spec name, price and, in its box part, the lunch box name
 * and price.
 */
public abstract class DishSkuBaseBinding extends ViewDataBinding {
    public final LinearLayout llDishBox;
    @Nullable
    protected DishSkuTO mDishSku;

    protected DishSkuBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llDishBox) {
        super(bindingComponent, root, localFieldCount);
        this.llDishBox = llDishBox;
    }

    public abstract void setDishSku(@Nullable DishSkuTO mDishSku);
}
