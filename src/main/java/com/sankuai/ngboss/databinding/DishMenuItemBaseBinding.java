/*
 * Base binding for a dish row in the sort list: it holds six row views handed in by a concrete
 * subclass, keeps the current dish item, and inflates the sort item layout through the default
 * component.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;

/**
 * Binding of ng_dish_sort_item, a dish row of the sort list: image, name, price, tags and the
 * link arrow.
 */
public abstract class DishMenuItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dishImage;
    @NonNull
    public final ImageView linkIcon;
    @NonNull
    public final LabelsView tagLabels;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;

    /**
     * Null until a subclass's setDishItem stores a value; getDishItem returns whatever was last
     * stored, null included.
     */
    @Nullable
    protected DishItemVO dishItem;

    protected DishMenuItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView dishImage,
            ImageView linkIcon, LabelsView tagLabels, RelativeLayout contentLayout, TextView priceText, TextView nameText) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(bindingComponent, root, localFieldCount);
        this.dishImage = dishImage;
        this.linkIcon = linkIcon;
        this.tagLabels = tagLabels;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.nameText = nameText;
    }

    public abstract void setDishItem(@Nullable DishItemVO dishItem);

    @Nullable
    public DishItemVO getDishItem() {
        return dishItem;
    }

    @NonNull
    public static DishMenuItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the binding class registered for this layout, so the result is a
        // concrete subclass typed as this base.
        return inflateInternal(inflater, R.layout.ng_dish_sort_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
