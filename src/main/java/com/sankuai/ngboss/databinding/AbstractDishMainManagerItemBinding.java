/*
 * Declares the views and the item variable of a data binding for a two-entry row; a concrete
 * subclass implements setItem. Unlike the single entry row, this class offers only inflate, with
 * no bind and no getter for the item, so a caller keeps its own reference to the item it sets. All
 * seven views are fixed in the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainManagerItemVO;

/**
 * Binding of ng_dish_main_manager_item, the top row of the dish management home: the dish
 * library entry on the left, the dish record entry on the right.
 */
public abstract class AbstractDishMainManagerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final LinearLayout manageLayout;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final TextView rightTitleText;
    @NonNull
    public final TextView leftTitleText;

    /**
     * Protected and without a getter here, so only subclasses can read it.
     */
    @Nullable
    protected DishMainManagerItemVO item;

    /**
     * The views come in a fixed order: the right icon before the left icon, then manageLayout,
     * itemLayout and recordLayout, then the right title before the left title. Each group shares a
     * type, so a swap still compiles and leaves the field pointing at the wrong view.
     */
    protected AbstractDishMainManagerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView rightIcon,
            ImageView leftIcon, LinearLayout manageLayout, LinearLayout itemLayout, LinearLayout recordLayout,
            TextView rightTitleText, TextView leftTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rightIcon = rightIcon;
        this.leftIcon = leftIcon;
        this.manageLayout = manageLayout;
        this.itemLayout = itemLayout;
        this.recordLayout = recordLayout;
        this.rightTitleText = rightTitleText;
        this.leftTitleText = leftTitleText;
    }

    public abstract void setItem(@Nullable DishMainManagerItemVO item);

    @NonNull
    public static AbstractDishMainManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // There is no bind counterpart, so this class cannot wrap an existing view.
        return inflateInternal(inflater, R.layout.ng_dish_main_manager_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
