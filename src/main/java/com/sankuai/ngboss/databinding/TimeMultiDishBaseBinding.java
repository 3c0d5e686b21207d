/*
 * Base binding for the ng_time_multi_dish_view layout. It exposes a title TextView and a price
 * RecyclerView, holds a bindable DishPriceData model, and offers inflate helpers that return this
 * type. Subclasses implement setModel to store the model and schedule a refresh of the views.
 * getModel returns the last stored value, or null if none was stored.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;

public abstract class TimeMultiDishBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView priceList;
    /**
     * Written only by the subclass setter; null before the first setModel.
     */
    @Bindable
    protected DishPriceData model;

    protected TimeMultiDishBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , RecyclerView priceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.priceList = priceList;
    }

    @NonNull
    public static TimeMultiDishBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimeMultiDishBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout extends this class.
        return (TimeMultiDishBaseBinding) ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_time_multi_dish_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract so each layout variant can track its own dirty state when the model changes.
     */
    public abstract void setModel(@Nullable DishPriceData model);

    @Nullable
    public DishPriceData getModel() {
        return model;
    }

}
