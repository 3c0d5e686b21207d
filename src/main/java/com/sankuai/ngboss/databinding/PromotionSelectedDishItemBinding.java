/*
 * Abstract binding for a selected-dish row with a delete icon, a container and a name label, plus
 * a bindable DishItemVO whose setter is left to the implementation. Callers either inflate the
 * layout or wrap an existing view. Both routes pass the dish-item layout ID to the library and
 * cast the binding it returns to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

public abstract class PromotionSelectedDishItemBinding extends ViewDataBinding {

    public final ImageView deleteIcon;

    public final RelativeLayout container;

    public final TextView nameText;

    /**
     * Changed only through setItem in the implementation, which also flags it dirty. getItem
     * returns whatever was last set, possibly null.
     */
    @Bindable
    protected DishItemVO item;

    protected PromotionSelectedDishItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView
            deleteIcon, RelativeLayout container, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.container = container;
        this.nameText = nameText;
    }

    public DishItemVO getItem() {
        return item;
    }

    /**
     * The implementation stores the item, marks bit 0x1 and requests a rebind, so the name label
     * follows the item.
     */
    public abstract void setItem(DishItemVO item);

    public static PromotionSelectedDishItemBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionSelectedDishItemBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot,
                                                               Object bindingComponent) {
        return (PromotionSelectedDishItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds
                .ng_promotion_selected_dish_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the dish-item layout instead of inflating a new one.
     */
    public static PromotionSelectedDishItemBinding bind(View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionSelectedDishItemBinding bind(View root, Object bindingComponent) {
        // The layout ID tells the library which binding to build for the view before it is cast.
        return (PromotionSelectedDishItemBinding) bind(bindingComponent, root, AppResources.LayoutIds
                .ng_promotion_selected_dish_item);
    }
}
