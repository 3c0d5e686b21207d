/*
 * Abstract base for the shop info row binding. It holds the ten views that the subclass passes in
 * a fixed order, plus the bindable item, and its static factories inflate the layout or bind to it
 * through the default component. The subclass implements setItem and runs the rebind, while
 * getItem only returns what was last stored.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.ShopInfoItem;

/**
 * Binding of ng_shop_info_item, one row of the shop info list, bound to its ShopInfoItem: title,
 * tag, content as text or as an input with its unit, help icon, tip, logo and arrow.
 */
public abstract class ShopInfoBinding extends ViewDataBinding {
    @NonNull
    public final View rowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final EditText valueInput;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView tipText;

    /**
     * The last item passed to setItem. It is null until one is set, and getItem returns it
     * unchanged.
     */
    @Bindable
    protected ShopInfoItem mItem;

    /**
     * Each view argument goes into the field of the same name. The subclass supplies them by
     * position, so the parameter order here must match its call.
     */
    protected ShopInfoBinding(Object bindingComponent, View root, int localFieldCount, View rowLayout, TextView titleText,
            TextView tagText, ImageView helpIcon, TextView valueText, EditText valueInput, TextView unitText,
            ImageView logoView, ImageView arrowIcon, TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.tagText = tagText;
        this.helpIcon = helpIcon;
        this.valueText = valueText;
        this.valueInput = valueInput;
        this.unitText = unitText;
        this.logoView = logoView;
        this.arrowIcon = arrowIcon;
        this.tipText = tipText;
    }

    /**
     * Implemented by the subclass, which stores the item, sets its dirty bit and schedules a
     * rebind.
     */
    public abstract void setItem(@Nullable ShopInfoItem item);

    @Nullable
    public ShopInfoItem getItem() {
        return mItem;
    }

    @NonNull
    public static ShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_shop_info_item and returns the binding instance that data binding creates
        // for that layout.
        return inflateInternal(inflater, R.layout.ng_shop_info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopInfoBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the result is cast to this base type.
        return (ShopInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_shop_info_item);
    }
}
