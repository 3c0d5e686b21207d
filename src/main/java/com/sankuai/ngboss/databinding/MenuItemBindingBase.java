/*
 * Abstract row binding for a store time menu: seven views arrive through the constructor, and
 * menuItem is the single variable, with setMenuItem left to the subclass and getMenuItem reading
 * the field back.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;

/**
 * Binding for layout ng_dish_time_interval_menu_item: a store time menu's row (name, the HQ tag,
 * the disabled label, description and arrow).
 */
public abstract class MenuItemBindingBase extends ViewDataBinding {
    public final TextView hqText;
    public final RelativeLayout rootLayout;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ImageView arrowIcon;
    public final LinearLayout titleLayout;
    /** The disabled label. */
    public final TextView mboundView2;
    @Bindable
    @Nullable
    protected StoreMenuListTO.MenuListItemTO menuItem;

    /**
     * Argument order is fixed, and four TextViews share a type, so a swapped argument would still
     * compile but wire the wrong view.
     */
    protected MenuItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView hqText,
            RelativeLayout rootLayout, TextView descriptionText, TextView nameText, ImageView arrowIcon,
            LinearLayout titleLayout, TextView disabledText) {
        super(bindingComponent, root, localFieldCount);
        this.hqText = hqText;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.arrowIcon = arrowIcon;
        this.titleLayout = titleLayout;
        this.mboundView2 = disabledText;
    }

    public abstract void setMenuItem(@Nullable StoreMenuListTO.MenuListItemTO menuItem);

    @Nullable
    public StoreMenuListTO.MenuListItemTO getMenuItem() {
        return menuItem;
    }
}
