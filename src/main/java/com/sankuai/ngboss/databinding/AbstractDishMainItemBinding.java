/*
 * Declares the view handles and the item variable of a data binding for one entry row; a concrete
 * subclass implements setItem. inflate and bind both hand the default binding component and the
 * same layout id to the binding library, so a binding obtained either way holds the same four
 * views. The views are fixed once in the constructor, and only the item can change afterward.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainItemData;

/**
 * Binding of ng_dish_main_item, an entry row of the dish management home: title, tips
 * (subtitle), description and the link arrow.
 */
public abstract class AbstractDishMainItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView linkIcon;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Null until a subclass assigns it; getItem returns whatever was stored last.
     */
    @Nullable
    protected DishMainItemData item;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
     * it. The three TextView parameters share a type, so passing them in the wrong order still
     * compiles.
     */
    protected AbstractDishMainItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView linkIcon,
            TextView descriptionText, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.linkIcon = linkIcon;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable DishMainItemData item);

    @Nullable
    public DishMainItemData getItem() {
        return item;
    }

    @NonNull
    public static AbstractDishMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating through the binding library returns the concrete binding for this layout
        // rather than a plain view.
        return inflateInternal(inflater, R.layout.ng_dish_main_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractDishMainItemBinding bind(@NonNull View view) {
        // The view must come from ng_dish_main_item, because the binding library looks up the
        // binding by that layout id before the cast.
        return (AbstractDishMainItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_main_item);
    }
}
