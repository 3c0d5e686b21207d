/*
 * Declares the abstract binding for the buy-free dish item layout, holding one bindable
 * DishExtensionItem and five views: an icon and four text views. inflate asks the data binding
 * runtime to build the class registered for that layout, and the concrete class passes the views
 * in through the constructor and implements setItem.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem;

public abstract class BuyFreeDishItemBinding extends ViewDataBinding {
    // bindable
    @Bindable
    protected DishExtensionItem item;
    // views
    public final ImageView icon;

    public final TextView nameView;
    public final TextView priceView;
    public final TextView stockView;
    public final TextView tipView;

    protected BuyFreeDishItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView nameView
            , TextView priceView
            , TextView stockView
            , TextView tipView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.nameView = nameView;
        this.priceView = priceView;
        this.stockView = stockView;
        this.tipView = tipView;
    }

    /**
     * Implementations store the item and schedule a rebind; getItem returns the last stored item,
     * which is null before the first call.
     */
    public abstract void setItem(DishExtensionItem Item);

    // static inflater
    public static BuyFreeDishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds for the process.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BuyFreeDishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BuyFreeDishItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ng_promotion_buy_free_dish_item_view, root, attachToRoot, bindingComponent);
    }

    public DishExtensionItem getItem() {
        return item;
    }
}
