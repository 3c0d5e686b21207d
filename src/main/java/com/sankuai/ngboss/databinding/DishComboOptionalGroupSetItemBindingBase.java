/*
 * Models a settings row for one sku of an optional group. Two single-choice buttons sit in a radio
 * group, one for default and one for required. The constructor keeps the three widgets as public
 * final fields. The bound sku is set through the abstract setItem and read back from the protected
 * item field. inflate and bind resolve ng_dish_combo_optional_group_set_item with the default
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
import android.widget.RadioGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.combo.view.SingleRadioButton;

/**
 * Binding of ng_dish_combo_optional_group_set_item: a sku of an optional group with its default
 * and required switches.
 */
public abstract class DishComboOptionalGroupSetItemBindingBase extends ViewDataBinding {
    @NonNull
    public final SingleRadioButton defaultSkuButton;
    @NonNull
    public final SingleRadioButton requiredSkuButton;
    @NonNull
    public final RadioGroup settingRadioGroup;

    /**
     * Unlike the sibling bindings this field has no m prefix; getItem reads it directly.
     */
    @Nullable
    protected DishComboSkuTO item;

    /**
     * The radio group and both buttons come in already found, so callers can attach check
     * listeners right after creation.
     */
    protected DishComboOptionalGroupSetItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            SingleRadioButton defaultSkuButton, SingleRadioButton requiredSkuButton, RadioGroup settingRadioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.defaultSkuButton = defaultSkuButton;
        this.requiredSkuButton = requiredSkuButton;
        this.settingRadioGroup = settingRadioGroup;
    }

    /**
     * Abstract: whether the sku reaches the item field and the buttons depends on the subclass.
     */
    public abstract void setItem(@Nullable DishComboSkuTO item);

    @Nullable
    public DishComboSkuTO getItem() {
        // Null until the item field is assigned.
        return item;
    }

    @NonNull
    public static DishComboOptionalGroupSetItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root view itself, as usual for
        // list rows.
        return inflateInternal(inflater, R.layout.ng_dish_combo_optional_group_set_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboOptionalGroupSetItemBindingBase bind(@NonNull View view) {
        return (DishComboOptionalGroupSetItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_optional_group_set_item);
    }
}
