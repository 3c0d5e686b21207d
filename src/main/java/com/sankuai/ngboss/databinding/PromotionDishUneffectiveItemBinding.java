/*
 * Declares the bindable text property for the ng_promotion_dish_uneffective_item layout and
 * inflates that layout, leaving setText and the view updates to a concrete subclass. Both inflate
 * overloads end in inflateInternal with the same layout id; the three-argument one passes
 * DataBindingUtil's default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;

public abstract class PromotionDishUneffectiveItemBinding extends ViewDataBinding{

    @Bindable
    protected  String text;

    protected PromotionDishUneffectiveItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    @NonNull
    public static PromotionDishUneffectiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionDishUneffectiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only if the data binding registry maps this layout id to a subclass of
        // this type; otherwise it throws ClassCastException.
        return (PromotionDishUneffectiveItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_dish_uneffective_item
                , parent, attachToParent, component);
    }

    public abstract void setText(@Nullable String text);
}
