/*
 * Exposes the four views of a combo sku row and keeps the row's sku and flag for a subclass to
 * bind. setSku and setFlag are left to the subclass. setEditable is a primitive shortcut to
 * setFlag, and getSku reads the stored sku back. inflate and bind obtain an instance from the
 * layout resource or from an inflated view, through the default binding component.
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
 * Binding of ng_dish_combo_fixed_group_content_item: a sku row of a fixed combo group with name,
 * amount, percent and status labels; flag tells whether the row may be edited.
 */
public abstract class ComboGroupContentItemBinding extends ViewDataBinding {
    @NonNull
    public final LabelsView labels;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView minAmountView;
    @NonNull
    public final TextView percentView;

    @Nullable
    protected DishComboSkuTO sku;
    /**
     * Boxed so it can be null, meaning no value yet. setEditable always passes true or false.
     */
    @Nullable
    protected Boolean flag;

    protected ComboGroupContentItemBinding(Object bindingComponent, View root, int localFieldCount,
            LabelsView labels, TextView nameView, TextView minAmountView, TextView percentView) {
        super(bindingComponent, root, localFieldCount);
        this.labels = labels;
        this.nameView = nameView;
        this.minAmountView = minAmountView;
        this.percentView = percentView;
    }

    public abstract void setSku(@Nullable DishComboSkuTO sku);

    public abstract void setFlag(@Nullable Boolean flag);

    /**
     * Autoboxes the primitive and delegates to the subclass's setFlag. For example,
     * setEditable(false) arrives there as Boolean.FALSE, never as null.
     */
    public void setEditable(boolean editable) {
        setFlag(editable);
    }

    @Nullable
    public DishComboSkuTO getSku() {
        return sku;
    }

    @NonNull
    public static ComboGroupContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_fixed_group_content_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComboGroupContentItemBinding bind(@NonNull View view) {
        return (ComboGroupContentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_fixed_group_content_item);
    }
}
