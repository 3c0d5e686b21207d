/*
 * Base binding for the ng_time_multi_price_view layout. It exposes the garbageIcon ImageView, a
 * title and a price RecyclerView as final fields, plus a bindable TimeIntervalDishItem model. The
 * inflate helpers return this type. setModel is left to subclasses so each can mark its own dirty
 * state, and getModel returns the last stored model or null.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem;

public abstract class TimeMultiPriceViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView garbageIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView priceList;
    /**
     * Null until a subclass setter stores a value.
     */
    @Bindable
    protected TimeIntervalDishItem model;

    protected TimeMultiPriceViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView garbageIcon
            , TextView titleText
            , RecyclerView priceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.garbageIcon = garbageIcon;
        this.titleText = titleText;
        this.priceList = priceList;
    }

    @NonNull
    public static TimeMultiPriceViewBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimeMultiPriceViewBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // The cast assumes the binding made for this layout extends this class.
        return (TimeMultiPriceViewBaseBinding) ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_time_multi_price_view, root, attachToRoot, bindingComponent);
    }

    public abstract void setModel(@Nullable TimeIntervalDishItem model);

    @Nullable
    public TimeIntervalDishItem getModel() {
        return model;
    }

}
