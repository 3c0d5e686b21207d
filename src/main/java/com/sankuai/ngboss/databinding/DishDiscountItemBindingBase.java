/*
 * Declares the views of one dish row in a goods-discount rule and the dish item bound to it. The
 * constructor keeps the delete icon, container and five text views as final public fields. The
 * item is set through the abstract setDishItem and read with getDishItem. Instances come from
 * inflate, which uses the default component with ng_goods_discount_dish_item.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.DiscountDishItem;

/**
 * Binding of ng_goods_discount_dish_item: one dish of a goods-discount rule (name, spec, code,
 * price, weighing mark) with its delete icon.
 */
public abstract class DishDiscountItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final LinearLayout dishLayout;
    @NonNull
    public final TextView specView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView codeView;

    @Bindable
    protected DiscountDishItem mDishItem;

    /**
     * The seven views are received in a fixed order and stored unchanged.
     */
    protected DishDiscountItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView deleteView, LinearLayout dishLayout, TextView specView, TextView extraView,
            TextView nameView, TextView priceView, TextView codeView) {
        super(bindingComponent, root, localFieldCount);
        this.deleteView = deleteView;
        this.dishLayout = dishLayout;
        this.specView = specView;
        this.extraView = extraView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.codeView = codeView;
    }

    /**
     * Abstract; the subclass decides how the item reaches mDishItem and the texts.
     */
    public abstract void setDishItem(@Nullable DiscountDishItem dishItem);

    @Nullable
    public DiscountDishItem getDishItem() {
        // Null until mDishItem is assigned.
        return mDishItem;
    }

    @NonNull
    public static DishDiscountItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lists that inflate rows usually pass the parent and false, leaving attachment to the
        // adapter.
        return inflateInternal(inflater, R.layout.ng_goods_discount_dish_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
