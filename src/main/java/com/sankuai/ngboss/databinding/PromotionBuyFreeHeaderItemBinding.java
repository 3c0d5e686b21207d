/*
 * Gives typed access to the description text of a buy-free promotion header row, obtained either
 * by inflating that layout or by binding an existing view of it; the concrete subclass supplies
 * the view through the protected constructor.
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

/**
 * Binding of ng_promotion_buy_free_header_item, a buy-free rule's header: the rule's description.
 */
public abstract class PromotionBuyFreeHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView ruleDescription;

    protected PromotionBuyFreeHeaderItemBinding(Object bindingComponent, View root, int localFieldCount, TextView ruleDescription) {
        super(bindingComponent, root, localFieldCount);
        this.ruleDescription = ruleDescription;
    }

    @NonNull
    public static PromotionBuyFreeHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_promotion_buy_free_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionBuyFreeHeaderItemBinding bind(@NonNull View view) {
        // Expects view to be the root of an ng_promotion_buy_free_header_item tree; the cast
        // assumes the binding returned for that layout id is of this type.
        return (PromotionBuyFreeHeaderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_promotion_buy_free_header_item);
    }
}
