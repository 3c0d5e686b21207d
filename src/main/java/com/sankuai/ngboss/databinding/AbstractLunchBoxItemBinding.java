/*
 * Declares the views and two variables of a data binding for one lunch box row: a LunchBoxItem and
 * a click listener, each with an abstract setter that a concrete subclass implements. The class
 * has no inflate or bind of its own, so instances come from the binding library or from a subclass
 * directly. The six views are fixed in the constructor and carry no nullness annotations.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;

/**
 * Binding for layout ng_dish_lunch_box_item: one lunch box with its name, label, content and
 * price.
 */
public abstract class AbstractLunchBoxItemBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final TextView contentText;
    public final TextView nameText;
    public final TextView labelText;
    public final TextView priceText;
    public final ImageView ngRightArrow;
    /**
     * Both variables start null, and each has its own setter.
     */
    @Nullable
    protected LunchBoxItem item;
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * The views come in this order: the item layout, then the content, name, label and price
     * texts, then the arrow. The four TextView parameters share a type, so a wrong order still
     * compiles.
     */
    protected AbstractLunchBoxItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout itemLayout, TextView contentText, TextView nameText, TextView labelText, TextView priceText,
            ImageView ngRightArrow) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.contentText = contentText;
        this.nameText = nameText;
        this.labelText = labelText;
        this.priceText = priceText;
        this.ngRightArrow = ngRightArrow;
    }

    public abstract void setLunchBoxItem(@Nullable LunchBoxItem item);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
