/*
 * Abstract binding for layout ng_wheel_day_header_dialog that exposes two TextViews. The static
 * inflate methods inflate that layout through ViewDataBinding.inflateInternal and return the
 * binding that the data-binding library creates for it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class WheelDayHeaderDialogBinding extends ViewDataBinding {
    public final TextView leftText;
    public final TextView rightText;

    protected WheelDayHeaderDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView leftText
        , TextView rightText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }
    public static WheelDayHeaderDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WheelDayHeaderDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the layout resolving to a WheelDayHeaderDialogBinding subclass. root
        // and attachToRoot act as they do in LayoutInflater.inflate.
        return (com.sankuai.ngboss.databinding.WheelDayHeaderDialogBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_wheel_day_header_dialog, root, attachToRoot, bindingComponent);
    }
}
