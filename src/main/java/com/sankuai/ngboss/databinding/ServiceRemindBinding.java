/*
 * Holds the name and status text views of a service reminder row and the ServiceRemindTO bound
 * into them; the views are final and set once in the constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.model.to.ServiceRemindTO;

public abstract class ServiceRemindBinding extends ViewDataBinding {
    /**
     * Read by ServiceRemindBindingImpl.executeBindings, which shows only its service name.
     */
    @Bindable
    protected ServiceRemindTO serviceRemind;

    public final TextView nameView;

    public final TextView statusView;

    protected ServiceRemindBinding(Object bindingComponent, View view, int localFieldCount, TextView nameView, TextView statusView) {
        super(bindingComponent, view, localFieldCount);
        this.nameView = nameView;
        this.statusView = statusView;
    }
}
