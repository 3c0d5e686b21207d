/*
 * Abstract binding for one row of the menu-selection list: it exposes the row's check box, texts,
 * time-title container and root as public final fields, holds a bindable menu item that subclasses
 * set through setItem, and offers static inflate methods for the ng_promotion_menu_select_item
 * layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;
import com.sankuai.ngboss.ui.select.NGCheckBox;

public abstract class PromotionMenuSelectItemBaseBinding extends ViewDataBinding {
    public final NGCheckBox selectCheckBox;
    public final TextView itemDescription;
    public final TextView itemTag;
    public final TextView timeInterval;
    public final LinearLayout timeTitleLayout;
    public final TextView itemName;
    public final RelativeLayout rootLayout;
    @Bindable
    protected StoreMenuListTO.MenuListItemTO item;
    public abstract void setItem(StoreMenuListTO.MenuListItemTO menuListItemTO);

    /**
     * Parameter order is check box, description, tag, time interval, time-title container, name,
     * root; the subclass must pass its mapped views in this order.
     */
    protected PromotionMenuSelectItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NGCheckBox cbPromotionMenuSelect, TextView menuItemDescription, TextView menuTag, TextView menuTimeIntervalHq, LinearLayout menuTimeTitle, TextView menuTitle, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCheckBox = cbPromotionMenuSelect;
        this.itemDescription = menuItemDescription;
        this.itemTag = menuTag;
        this.timeInterval = menuTimeIntervalHq;
        this.timeTitleLayout = menuTimeTitle;
        this.itemName = menuTitle;
        this.rootLayout = rootLayout;
    }



    public StoreMenuListTO.MenuListItemTO getItem() {
        return this.item;
    }

    public static PromotionMenuSelectItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionMenuSelectItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and builds its binding; the cast assumes that layout
        // maps to a subclass of this type.
        return (PromotionMenuSelectItemBaseBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_menu_select_item, root, attachToRoot, component);
    }
}
