/*
 * Holds final references to the views of a dialog layout: a HomeSaasDialogButton, a
 * MaxHeightRecyclerView list, and title, message and footer TextViews. The constructor stores them
 * after initialising ViewDataBinding, and the class declares no bindable data.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.view.HomeSaasDialogButton;
import com.sankuai.ngboss.ui.recyclerview.MaxHeightRecyclerView;

public abstract class SaasDialogBinding extends ViewDataBinding {
    public final HomeSaasDialogButton button;

    public final MaxHeightRecyclerView list;

    public final TextView titleView;

    public final TextView messageView;

    public final TextView footerView;

    protected SaasDialogBinding(Object bindingComponent, View view, int localFieldCount, HomeSaasDialogButton button, MaxHeightRecyclerView list, TextView titleView, TextView messageView, TextView footerView) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.list = list;
        this.titleView = titleView;
        this.messageView = messageView;
        this.footerView = footerView;
    }
}
