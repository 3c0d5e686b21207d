/*
 * Exposes the tips item's description, title and content text views and the binding of the
 * included time axis, so callers reach the axis's six text views through
 * ngLayoutSettlementTimeAxis without a second lookup. There are no variables, and text goes
 * straight into the views. inflate builds a new item view and binding and bind wraps an existing
 * one; both go through the default component and cast the result.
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
 * Binding of ng_settlement_time_tips_item, the settlement-time rows of the shop info list: the explanation with its link, and the tip on the rules in effect with their time axis.
 */
public abstract class SettlementTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    /**
     * Typed as the axis base class; SettlementTimeTipsItemBinding fills it from slot 4 of its
     * mapped bindings.
     */
    @NonNull
    public final SettlementTimeAxisBinding ngLayoutSettlementTimeAxis;

    protected SettlementTipBinding(Object bindingComponent, View root, int localFieldCount, TextView descText, TextView titleText, TextView contentText, SettlementTimeAxisBinding ngLayoutSettlementTimeAxis) {
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.ngLayoutSettlementTimeAxis = ngLayoutSettlementTimeAxis;
    }

    @NonNull
    public static SettlementTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params even when attachToRoot is false; with true the item is also
        // added to root.
        return inflateInternal(inflater, R.layout.ng_settlement_time_tips_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettlementTipBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if ng_settlement_time_tips_item maps to a binding of
        // another type.
        return (SettlementTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_settlement_time_tips_item);
    }
}
