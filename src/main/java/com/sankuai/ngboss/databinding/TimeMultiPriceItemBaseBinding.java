/*
 * Base binding for the ng_time_multi_price_item layout that exposes its TimeMultiPriceView through
 * a final field set by the subclass constructor. The layout has no bindable variable. The inflate
 * helpers inflate it with the default or a given binding component and cast the result to this
 * type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.TimeMultiPriceView;

public abstract class TimeMultiPriceItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TimeMultiPriceView multiPriceView;

    protected TimeMultiPriceItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TimeMultiPriceView multiPriceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiPriceView = multiPriceView;
    }

    @NonNull
    public static TimeMultiPriceItemBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimeMultiPriceItemBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // The cast assumes the binding made for this layout extends this class.
        return (TimeMultiPriceItemBaseBinding) ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_time_multi_price_item, root, attachToRoot, bindingComponent);
    }

}
