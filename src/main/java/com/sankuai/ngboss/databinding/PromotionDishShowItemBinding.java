/*
 * Declares the binding type for a dish row in a promotion. It holds the root layout and four text
 * views as public final fields, plus the dishItem variable that its abstract setter fills. Callers
 * get it through inflate on ng_promotion_dish_show_item and then call setDishItem.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem;

public abstract class PromotionDishShowItemBinding extends ViewDataBinding {


    /**
     * Unlike the other bindings here, the root layout is exposed publicly.
     */
    public final LinearLayout rootLayout;

    public final TextView promotionNameView;

    public final TextView dishNameView;

    public final TextView priceView;

    public final TextView categoryView;

    @Bindable
    protected DishExtensionItem dishItem;

    protected PromotionDishShowItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootLayout, TextView promotionNameView,
            TextView dishNameView, TextView priceView, TextView categoryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.promotionNameView = promotionNameView;
        this.dishNameView = dishNameView;
        this.priceView = priceView;
        this.categoryView = categoryView;
    }

    public abstract void setDishItem(DishExtensionItem dishItem);

    public static PromotionDishShowItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; attachToRoot follows LayoutInflater
        // semantics.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionDishShowItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout id yields a PromotionDishShowItemBinding.
        return (PromotionDishShowItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_dish_show_item, root, attachToRoot, bindingComponent);
    }
}
