/*
 * Declares the views of the single smart reconciliation layout and the bindable SingleSmartHolder
 * item they serve. The three-argument inflate passes DataBindingUtil's default component to the
 * deprecated form. That form inflates
 * AppResources.LayoutIds.ng_home_single_smart_reconciliation_layout through inflateInternal and
 * casts the result. setItem is left to the subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.SingleSmartAdapter;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

public abstract class SmartReconciliationBinding extends ViewDataBinding {
    public final MTFontTextView actionButton;

    public final TextView titleView;

    public final TextView amountView;

    public final TextView rmbView;

    public final TextView timeView;

    @Bindable
    protected SingleSmartAdapter.SingleSmartHolder item;

    protected SmartReconciliationBinding(Object bindingComponent, View view, int localFieldCount, MTFontTextView actionButton, TextView titleView, TextView amountView, TextView rmbView, TextView timeView) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.amountView = amountView;
        this.rmbView = rmbView;
        this.timeView = timeView;
    }

    public static SmartReconciliationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmartReconciliationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SmartReconciliationBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.ng_home_single_smart_reconciliation_layout, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * SmartReconciliationBindingImpl implements this by storing the holder, ORing flag value 1
     * into its dirty flags and requesting a rebind.
     */
    public abstract void setItem(SingleSmartAdapter.SingleSmartHolder singleSmartHolder);
}
