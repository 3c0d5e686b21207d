package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;

/**
 * Binding for layout ng_dish_time_interval_menu_item: one time-interval menu row with its name,
 * HQ tag, description and arrow.
 */
public abstract class MenuItemBindingBase extends ViewDataBinding {
    public final TextView ngDishTimeIntervalHq;
    public final RelativeLayout rootLayout;
    public final TextView ngDishTimeIntervalMenuItemDescription;
    public final TextView nameText;
    public final ImageView ngDishTimeItemArrow;
    public final LinearLayout ngDishTimeTitle;
    public final TextView mboundView2;
    @Nullable
    protected StoreMenuListTO.MenuListItemTO menuItem;

    protected MenuItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView ngDishTimeIntervalHq, RelativeLayout rootLayout, TextView ngDishTimeIntervalMenuItemDescription,
            TextView nameText, ImageView ngDishTimeItemArrow, LinearLayout ngDishTimeTitle, TextView mboundView2) {
        super(bindingComponent, root, localFieldCount);
        this.ngDishTimeIntervalHq = ngDishTimeIntervalHq;
        this.rootLayout = rootLayout;
        this.ngDishTimeIntervalMenuItemDescription = ngDishTimeIntervalMenuItemDescription;
        this.nameText = nameText;
        this.ngDishTimeItemArrow = ngDishTimeItemArrow;
        this.ngDishTimeTitle = ngDishTimeTitle;
        this.mboundView2 = mboundView2;
    }

    public abstract void setMenuItem(@Nullable StoreMenuListTO.MenuListItemTO menuItem);
}
