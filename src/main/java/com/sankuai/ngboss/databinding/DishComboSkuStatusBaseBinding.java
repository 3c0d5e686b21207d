/*
 * Holds the views of a read-only sku row in an optional combo group: a status label strip and
 * texts for name, price change and minimum amount. The constructor keeps them as final public
 * fields. The sku is written through the abstract setSku and read back through getSku over mSku.
 * Both factories resolve ng_dish_combo_optional_group_content_item through the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;

/**
 * Binding of ng_dish_combo_optional_group_content_item: a read-only sku row of an optional combo group.
 */
public abstract class DishComboSkuStatusBaseBinding extends ViewDataBinding {
    @NonNull
    public final LabelsView statusLabelsView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceChangeText;
    @NonNull
    public final TextView minAmountText;

    /**
     * Null until assigned; layout expressions read the row's texts from it.
     */
    @Nullable
    protected DishComboSkuTO mSku;

    /**
     * The four views arrive already located, in this fixed order.
     */
    protected DishComboSkuStatusBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LabelsView statusLabelsView, TextView nameText, TextView priceChangeText, TextView minAmountText) {
        super(bindingComponent, root, localFieldCount);
        this.statusLabelsView = statusLabelsView;
        this.nameText = nameText;
        this.priceChangeText = priceChangeText;
        this.minAmountText = minAmountText;
    }

    /**
     * Abstract; the subclass stores the sku and refreshes the row.
     */
    public abstract void setSku(@Nullable DishComboSkuTO sku);

    @Nullable
    public DishComboSkuTO getSku() {
        // Returns mSku as stored, with no copy and no null check.
        return mSku;
    }

    @NonNull
    public static DishComboSkuStatusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Note the layout name differs from the class name; this is the layout that yields this
        // binding.
        return inflateInternal(inflater, R.layout.ng_dish_combo_optional_group_content_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboSkuStatusBaseBinding bind(@NonNull View view) {
        return (DishComboSkuStatusBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_optional_group_content_item);
    }
}
