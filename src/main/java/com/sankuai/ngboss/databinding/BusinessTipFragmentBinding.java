/*
 * Abstract binding base for the business-tip layout. It exposes the confirm button and the binding
 * of the included settlement-tips layout as public final fields that subclass constructors fill
 * in. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * ng_bussiness_tip_fragment layout id.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.AppResources;

public abstract class BusinessTipFragmentBinding extends ViewDataBinding {
    public final Button confirmButton;

    public final SettlementTimeTipsItemBinding settlementTips;

    protected BusinessTipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, SettlementTimeTipsItemBinding settlementTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;

        this.settlementTips = settlementTips;
    }

    public static BusinessTipFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent held by DataBindingUtil.
        return BusinessTipFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BusinessTipFragmentBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout id extends this class.
        return (BusinessTipFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_bussiness_tip_fragment, root, attachToRoot, bindingComponent);
    }
}
