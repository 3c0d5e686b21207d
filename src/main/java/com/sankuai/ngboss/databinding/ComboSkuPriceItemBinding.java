/*
 * Carries the ten views of the priced sku row and the sku being shown. A subclass passes all ten
 * views to the constructor and implements setSku, while this class only keeps them. getSku returns
 * the stored sku. inflate and bind produce an instance from the layout resource or from an already
 * inflated view, through the default binding component.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.edit.NgInputEditText;

/**
 * Binding of ng_dish_combo_fixed_group_item_with_price: a sku row of a fixed combo group with amount and percent inputs, delete icon and cost.
 */
public abstract class ComboSkuPriceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView costText;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final NgInputEditText percentInput;
    @NonNull
    public final NgInputEditText minAmountInput;
    @NonNull
    public final LinearLayout minAmountRow;
    @NonNull
    public final LabelsView labels;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;

    /**
     * Null until the subclass's setSku stores a value.
     */
    @Nullable
    protected DishComboSkuTO sku;

    /**
     * Four parameters are TextView and two are NgInputEditText, so a subclass that swaps two of
     * the same type still compiles and fills the wrong field. The argument order here must match
     * the subclass's slot order exactly.
     */
    protected ComboSkuPriceItemBinding(Object bindingComponent, View root, int localFieldCount, TextView costText, RelativeLayout rightLayout, ImageView iconView, NgInputEditText percentInput, NgInputEditText minAmountInput, LinearLayout minAmountRow, LabelsView labels, TextView percentText, TextView nameView, TextView priceView) {
        // Java requires this call to come first. The superclass records the root and the
        // observed-field count before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.costText = costText;
        this.rightLayout = rightLayout;
        this.iconView = iconView;
        this.percentInput = percentInput;
        this.minAmountInput = minAmountInput;
        this.minAmountRow = minAmountRow;
        this.labels = labels;
        this.percentText = percentText;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    public abstract void setSku(@Nullable DishComboSkuTO sku);

    @Nullable
    public DishComboSkuTO getSku() {
        return sku;
    }

    @NonNull
    public static ComboSkuPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_fixed_group_item_with_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComboSkuPriceItemBinding bind(@NonNull View view) {
        // Returns the binding registered for this layout id, cast to this type.
        return (ComboSkuPriceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_fixed_group_item_with_price);
    }
}
