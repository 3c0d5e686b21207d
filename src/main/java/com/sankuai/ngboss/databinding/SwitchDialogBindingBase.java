/*
 * Exposes the switch dialog's divider, cancel and confirm buttons, message view and title as
 * public final fields, set once in the constructor. The inflate helpers create the binding for the
 * ng_switch_dialog layout. The short form supplies the default binding component and calls the
 * deprecated long form, which inflates and casts.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public abstract class SwitchDialogBindingBase extends android.databinding.ViewDataBinding {
    public final View lineDivider;

    public final Button cancelButton;

    public final Button confirmButton;

    /**
     * Typed as NGSwitchLineView, so the layout's message view must be that class or the subclass
     * constructor's cast fails.
     */
    public final NGSwitchLineView messageView;

    public final TextView titleText;

    protected SwitchDialogBindingBase(Object bindingComponent, View root, int localFieldCount
        , View lineDivider
        , Button cancelButton
        , Button confirmButton
        , NGSwitchLineView messageView
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lineDivider = lineDivider;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleText = titleText;
    }

    public static SwitchDialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SwitchDialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it, as with LayoutInflater.inflate.
        return (SwitchDialogBindingBase)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_switch_dialog, root, attachToRoot, bindingComponent);
    }
}
