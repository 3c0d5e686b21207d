/*
 * Declares the abstract binding for one dish row in the buy-addition lists, holding a dish info
 * object, a presenter and six views. Unlike the fragment binding it is obtained with bind, which
 * attaches a binding to a row view already inflated from the dish item layout. The concrete class
 * fills the views from both variables.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.BuyAdditionItemPresenter;

public abstract class DishExtensionItemBinding extends ViewDataBinding {
    // bindable
    @Bindable
    protected DishExtensionInfoTO dishExtensionInfo;
    /**
     * The row's name text and visibility need both variables, while the other texts need only the
     * dish info.
     */
    @Bindable
    protected BuyAdditionItemPresenter buyAddition;
    // views
    public final ImageView icon;

    public final LinearLayout container;
    public final TextView name;
    public final TextView price;
    public final TextView status;
    public final TextView tip;

    protected DishExtensionItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , LinearLayout container
            , TextView name
            , TextView price
            , TextView status
            , TextView tip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.name = name;
        this.price = price;
        this.status = status;
        this.tip = tip;
    }

    public abstract void setDishExtensionInfo(DishExtensionInfoTO DishExtensionInfo);

    public abstract void setBuyAddition(BuyAdditionItemPresenter BuyAddition);

    // static binder
    public static DishExtensionItemBinding bind(View view) {
        return bindWithComponent(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DishExtensionItemBinding bindWithComponent(View view, Object bindingComponent) {
        // The layout id tells the runtime which binding class to build for the view, which is what
        // makes the cast hold.
        return (DishExtensionItemBinding) bind(bindingComponent, view, LayoutIds.ng_promotion_buy_addition_dish_item);
    }

    public DishExtensionInfoTO getDishExtensionInfo() {
        return dishExtensionInfo;
    }

    public BuyAdditionItemPresenter getBuyAddition() {
        return buyAddition;
    }
}
