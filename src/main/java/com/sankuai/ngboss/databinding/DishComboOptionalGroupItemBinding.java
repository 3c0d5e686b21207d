/*
 * Describes the row of one sku inside an optional combo group: the cost and name texts, two
 * numeric inputs, a status label strip and a delete icon. The constructor keeps each view as a
 * public final field so adapters can wire listeners without lookups. The row's sku lives in mSku.
 * setSku is abstract, and setItem and getItem are a second name for that same value, so code that
 * uses either name shares the state. inflate and bind go through the default component for
 * ng_dish_combo_optional_group_item.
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
 * Binding of ng_dish_combo_optional_group_item: a sku row of an optional combo group with its
 * amount and price change inputs, delete icon, status labels and cost.
 */
public abstract class DishComboOptionalGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView costText;
    @NonNull
    public final ImageView skuIdImage;
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final NgInputEditText minAmountEdit;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LabelsView labelsView;
    @NonNull
    public final TextView rmbText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final NgInputEditText priceChangeEdit;

    /**
     * The single backing value for both the sku and item accessors.
     */
    @Nullable
    protected DishComboSkuTO mSku;

    /**
     * localFieldCount is passed on unchanged; the base reserves no slots of its own.
     */
    protected DishComboOptionalGroupItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView costText, ImageView skuIdImage, RelativeLayout inputLayout, NgInputEditText minAmountEdit,
            LinearLayout rootLayout, LabelsView labelsView, TextView rmbText, TextView nameText,
            NgInputEditText priceChangeEdit) {
        super(bindingComponent, root, localFieldCount);
        this.costText = costText;
        this.skuIdImage = skuIdImage;
        this.inputLayout = inputLayout;
        this.minAmountEdit = minAmountEdit;
        this.rootLayout = rootLayout;
        this.labelsView = labelsView;
        this.rmbText = rmbText;
        this.nameText = nameText;
        this.priceChangeEdit = priceChangeEdit;
    }

    /**
     * Abstract: the subclass stores the sku and schedules view updates.
     */
    public abstract void setSku(@Nullable DishComboSkuTO sku);

    /**
     * Delegates to setSku, so setItem(a) followed by setSku(b) leaves b bound; the two setters
     * never hold separate values.
     */
    public void setItem(@Nullable DishComboSkuTO item) {
        setSku(item);
    }

    @Nullable
    public DishComboSkuTO getItem() {
        // Reads mSku directly, so it returns whatever setSku or setItem last left there, or null
        // before either.
        return mSku;
    }

    @NonNull
    public static DishComboOptionalGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the default component, so any binding adapters registered there apply to
        // this row.
        return inflateInternal(inflater, R.layout.ng_dish_combo_optional_group_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboOptionalGroupItemBinding bind(@NonNull View view) {
        // The view must come from ng_dish_combo_optional_group_item, or the cast to this type
        // cannot hold.
        return (DishComboOptionalGroupItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_optional_group_item);
    }
}
