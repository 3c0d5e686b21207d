/*
 * Holds the name, discount rate and delete icon of a second-level category row, and builds the
 * binding by inflating that layout or by binding a view tree already inflated from it.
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

/**
 * Binding of ng_promotion_category_second_item, a second-level category in the category discount list: name, discount rate and delete icon.
 */
public abstract class PromotionCategorySecondItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemRate;
    @NonNull
    public final ImageView garbageIcon;

    /**
     * Each view is stored in the field of the same name; the subclass passes them from mapBindings
     * slots 1, 2 and 3.
     */
    protected PromotionCategorySecondItemBinding(Object bindingComponent, View root, int localFieldCount, TextView itemName, TextView itemRate, ImageView garbageIcon) {
        super(bindingComponent, root, localFieldCount);
        this.itemName = itemName;
        this.itemRate = itemRate;
        this.garbageIcon = garbageIcon;
    }

    @NonNull
    public static PromotionCategorySecondItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; root lends layout parameters and receives
        // the tree only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.ng_promotion_category_second_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionCategorySecondItemBinding bind(@NonNull View view) {
        return (PromotionCategorySecondItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_promotion_category_second_item);
    }
}
