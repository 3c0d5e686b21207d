/*
 * Abstract binding for a price section with an icon, a title and a RecyclerView of rows, plus a
 * bindable DishPriceData. The subclass sets the icon visibility and the title from the data, and
 * the inflate helpers create the section layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;

public abstract class OtherPriceViewBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;
    public final RecyclerView recyclerView;
    /**
     * Set through setItem and returned as is by getItem; it may be null.
     */
    @Bindable
    protected DishPriceData item;

    protected OtherPriceViewBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, TextView textView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the data, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(DishPriceData item);

    public DishPriceData getItem() {
        return item;
    }

    public static OtherPriceViewBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherPriceViewBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_multi_dish_view
                , root, attachToRoot, bindingComponent);
    }
}
