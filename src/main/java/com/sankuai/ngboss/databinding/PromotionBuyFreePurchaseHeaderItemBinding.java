/*
 * Exposes the purchase quantity input in the purchases header of a buy-free promotion, obtained by
 * inflating the layout or binding an existing tree of it; the field is set once by the protected
 * constructor.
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
 * Binding of ng_promotion_buy_free_purchase_header_item, the header of a buy-free rule's purchases: the purchase count input.
 */
public abstract class PromotionBuyFreePurchaseHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText numberInput;

    /**
     * localFieldCount counts the observable fields the binding can watch and goes straight to the
     * base class.
     */
    protected PromotionBuyFreePurchaseHeaderItemBinding(Object bindingComponent, View root, int localFieldCount, EditText numberInput) {
        super(bindingComponent, root, localFieldCount);
        this.numberInput = numberInput;
    }

    @NonNull
    public static PromotionBuyFreePurchaseHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot decides whether the new tree
        // is added to root or only takes its layout parameters.
        return inflateInternal(inflater, R.layout.ng_promotion_buy_free_purchase_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionBuyFreePurchaseHeaderItemBinding bind(@NonNull View view) {
        return (PromotionBuyFreePurchaseHeaderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_promotion_buy_free_purchase_header_item);
    }
}
