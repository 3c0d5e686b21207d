/*
 * Exposes six text views of the settlement time axis, holding the clearing time and the business
 * days for each of three rules. There are no variables, so callers write text into the views
 * directly. inflate and bind return whatever binding the default component builds for
 * ng_settlement_time_axis_layout, cast to this base type. SettlementTimeAxisLayoutBinding extends
 * it for that layout, and SettlementTipBinding holds one as its included axis.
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
 * Binding of ng_settlement_time_axis_layout: the clearing time and the business days of each of the three settlement rules.
 */
public abstract class SettlementTimeAxisBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTimeText;
    @NonNull
    public final TextView secondTimeText;
    @NonNull
    public final TextView thirdTimeText;
    @NonNull
    public final TextView firstDayText;
    @NonNull
    public final TextView secondDayText;
    @NonNull
    public final TextView thirdDayText;

    /**
     * Times come before days, so argument n and argument n+3 belong to the same rule:
     * firstTimeText and firstDayText come from slots 1 and 4 in the subclass.
     */
    protected SettlementTimeAxisBinding(Object bindingComponent, View root, int localFieldCount, TextView firstTimeText, TextView secondTimeText, TextView thirdTimeText, TextView firstDayText, TextView secondDayText, TextView thirdDayText) {
        super(bindingComponent, root, localFieldCount);
        this.firstTimeText = firstTimeText;
        this.secondTimeText = secondTimeText;
        this.thirdTimeText = thirdTimeText;
        this.firstDayText = firstDayText;
        this.secondDayText = secondDayText;
        this.thirdDayText = thirdDayText;
    }

    @NonNull
    public static SettlementTimeAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params even when attachToRoot is false; with true the axis is also
        // added to root.
        return inflateInternal(inflater, R.layout.ng_settlement_time_axis_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettlementTimeAxisBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the layout maps to a binding of another type.
        return (SettlementTimeAxisBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_settlement_time_axis_layout);
    }
}
