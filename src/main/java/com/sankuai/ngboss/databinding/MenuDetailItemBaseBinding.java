/*
 * Abstract base for a published-menu row: the arrow view comes in through the constructor,
 * setMenuDetail is left to the subclass, and getMenuDetail returns whatever the protected
 * menuDetail field holds.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuDetailTO;

/**
 * Binding for layout ng_dish_publish_list_item_layout: a published menu's name and effect dates.
 */
public abstract class MenuDetailItemBaseBinding extends ViewDataBinding {
    public final ImageView arrow;
    @Nullable
    protected MenuDetailTO menuDetail;

    protected MenuDetailItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrow) {
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
    }

    public abstract void setMenuDetail(@Nullable MenuDetailTO menuDetail);

    @Nullable
    public MenuDetailTO getMenuDetail() {
        return menuDetail;
    }

    @NonNull
    public static MenuDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is MenuDetailItemBinding, which inflateInternal infers from this
        // declaration; the instance is the binding the runtime maps to this layout.
        return inflateInternal(inflater, R.layout.ng_dish_publish_list_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
