/*
 * Holds six views of a top-level category row in the category discount list: the name, rate
 * container, rate text, set action, delete icon and expand icon. The binding is built by inflating
 * that layout or by binding a view already inflated from it, and subclasses supply all six views
 * to the protected constructor.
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

/**
 * Binding of ng_promotion_category_first_item, a first-level category in the category discount list: name, discount rate, its set action, delete and expand icons.
 */
public abstract class PromotionCategoryFirstItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemName;
    @NonNull
    public final LinearLayout rateContainer;
    @NonNull
    public final TextView itemRate;
    @NonNull
    public final TextView setRate;
    @NonNull
    public final ImageView garbageIcon;
    @NonNull
    public final ImageView ngPromotionCategoryIcon;

    /**
     * Each argument is stored unchanged in the field of the same name; the subclass takes them
     * from slots 1 to 6 of mapBindings.
     */
    protected PromotionCategoryFirstItemBinding(Object bindingComponent, View root, int localFieldCount, TextView itemName, LinearLayout rateContainer, TextView itemRate, TextView setRate, ImageView garbageIcon, ImageView ngPromotionCategoryIcon) {
        super(bindingComponent, root, localFieldCount);
        this.itemName = itemName;
        this.rateContainer = rateContainer;
        this.itemRate = itemRate;
        this.setRate = setRate;
        this.garbageIcon = garbageIcon;
        this.ngPromotionCategoryIcon = ngPromotionCategoryIcon;
    }

    @NonNull
    public static PromotionCategoryFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the category row with the default binding component; with attachToRoot false
        // the caller must add the returned root to a parent.
        return inflateInternal(inflater, R.layout.ng_promotion_category_first_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionCategoryFirstItemBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from this layout, since the result is cast
        // to this binding type.
        return (PromotionCategoryFirstItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_promotion_category_first_item);
    }
}
