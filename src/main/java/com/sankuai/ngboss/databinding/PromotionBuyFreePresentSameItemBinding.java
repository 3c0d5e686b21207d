/*
 * Exposes the two quantity inputs of a buy-free rule whose gift is the same dish, the purchase
 * count and the gift count, either by inflating the layout or by binding an existing tree of it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_promotion_buy_free_present_same_item, a buy-free rule that gives the same dish: the purchase and gift count inputs.
 */
public abstract class PromotionBuyFreePresentSameItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText purchaseNumberInput;
    @NonNull
    public final EditText presentNumberInput;

    /**
     * Subclasses pass the views found in the tree; the purchase input comes before the gift input,
     * matching the field order.
     */
    protected PromotionBuyFreePresentSameItemBinding(Object bindingComponent, View root, int localFieldCount, EditText purchaseNumberInput, EditText presentNumberInput) {
        super(bindingComponent, root, localFieldCount);
        this.purchaseNumberInput = purchaseNumberInput;
        this.presentNumberInput = presentNumberInput;
    }

    @NonNull
    public static PromotionBuyFreePresentSameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_promotion_buy_free_present_same_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionBuyFreePresentSameItemBinding bind(@NonNull View view) {
        // Looks the binding up by this layout id for the given view; the cast relies on the result
        // being of this type.
        return (PromotionBuyFreePresentSameItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_promotion_buy_free_present_same_item);
    }
}
