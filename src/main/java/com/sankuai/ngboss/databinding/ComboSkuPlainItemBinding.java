/*
 * Holds the seven views of a fixed combo group's sku row, plus the sku shown in it. A subclass
 * passes the views to the constructor and implements setSku, and getSku returns what was stored.
 * inflate builds the row from its layout resource and bind wraps a row already inflated; both go
 * through the default binding component.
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
 * Binding of ng_dish_combo_fixed_group_item: a sku row of a fixed combo group with its amount input and delete icon.
 */
public abstract class ComboSkuPlainItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final NgInputEditText minAmountView;
    @NonNull
    public final LinearLayout minAmountRow;
    @NonNull
    public final LabelsView labels;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;

    /**
     * Null until the subclass's setSku stores a value. getSku returns it as is.
     */
    @Nullable
    protected DishComboSkuTO sku;

    /**
     * The parameter order must match the slot order the subclass uses. nameView and priceView are
     * both TextView, so swapping them would still compile and silently put each view in the
     * other's field.
     */
    protected ComboSkuPlainItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rightLayout, ImageView iconView, NgInputEditText minAmountView, LinearLayout minAmountRow, LabelsView labels, TextView nameView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.rightLayout = rightLayout;
        this.iconView = iconView;
        this.minAmountView = minAmountView;
        this.minAmountRow = minAmountRow;
        this.labels = labels;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    public abstract void setSku(@Nullable DishComboSkuTO sku);

    @Nullable
    public DishComboSkuTO getSku() {
        return sku;
    }

    @NonNull
    public static ComboSkuPlainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_fixed_group_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComboSkuPlainItemBinding bind(@NonNull View view) {
        // Casts the binding that the default component finds for this layout id.
        return (ComboSkuPlainItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_fixed_group_item);
    }
}
