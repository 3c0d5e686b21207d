/*
 * Abstract holder for a dialog layout's four views, a button, an icon, a message and a title, each
 * set once by the constructor as a public final field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.view.HomeSaasDialogButton;

public abstract class HomeSaasDialogBinding extends ViewDataBinding {

    // views
    public final HomeSaasDialogButton dialogButton;
    public final AppCompatImageView dialogIcon;
    public final TextView dialogMessage;
    public final TextView dialogTitle;

    /**
     * Views arrive with the title before the icon, unlike the field order; a subclass must pass
     * arguments in exactly this order.
     */
    protected HomeSaasDialogBinding(Object bindingComponent, View root, int localFieldCount
        , HomeSaasDialogButton dialogButton
        , TextView dialogTitle
        , AppCompatImageView dialogIcon
        , TextView dialogMessage) {
        super(bindingComponent, root, localFieldCount);
        this.dialogButton = dialogButton;
        this.dialogTitle = dialogTitle;
        this.dialogIcon = dialogIcon;
        this.dialogMessage = dialogMessage;
    }
}
