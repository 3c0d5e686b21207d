/*
 * Declares the view-holding base for the select-item layout. It keeps final references to five
 * views of that layout and builds instances through the data binding library. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout ID from AppResources. The cast
 * relies on the library returning the subclass it creates for that layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class GoodsBuySingleFreeSelectItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final TextView labelView;
    public final ImageView iconView;
    public final TextView valueView;

    protected GoodsBuySingleFreeSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView titleView,LinearLayout contentLayout,TextView labelView,ImageView iconView,TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.labelView = labelView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    /**
     * Uses the library's default binding component and passes it through the four-argument
     * overload, so only one method names the layout.
     */
    public static GoodsBuySingleFreeSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsBuySingleFreeSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (GoodsBuySingleFreeSelectItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_goods_buy_single_free_select_item, root, attachToRoot, component);
    }
}
