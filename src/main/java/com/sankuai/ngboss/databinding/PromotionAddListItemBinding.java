/*
 * Base binding for one row of the ng_promotion_add_list_item layout. It holds a confirm button, a
 * title, an icon and a description, plus a bindable DishAddItem. Unlike the other bindings here,
 * it attaches to an existing view through bind instead of inflating one.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.add.DishAddItem;

public abstract class PromotionAddListItemBinding extends ViewDataBinding {

    @Bindable
    protected DishAddItem item;

    /**
     * Views arrive by position. titleText and descriptionText share a type, so the subclass's
     * argument order must match.
     */
    protected PromotionAddListItemBinding(Object bindingComponent, View root
            , int localFieldCount, Button confirmButton, TextView titleText, ImageView iconImage
            , TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
    }
    public final Button confirmButton;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView descriptionText;

    public abstract void setItem(DishAddItem item);

    /**
     * Returns whatever setItem last stored, or null before the first call.
     */
    public DishAddItem getItem() {
        return item;
    }

    public static PromotionAddListItemBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionAddListItemBinding bind(View root, Object component) {
        // Binds the given root against this layout id with the given component and casts the
        // result.
        return (PromotionAddListItemBinding)bind(component, root, R.layout.ng_promotion_add_list_item);
    }
}
