/*
 * Declares the binding for the stepper layout. It holds the three text views found in
 * ng_add_sub_number and the bound AddSubNumberLayout, and leaves the actual binding to the
 * concrete subclass. The static inflate methods inflate that layout and return the binding the
 * data-binding mapper builds for it.
 */
package com.sankuai.ngboss.widgets.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;
import com.sankuai.ngboss.widgets.R;

/**
 * Binding for layout ng_add_sub_number: the stepper's value text between its subtract and add
 * buttons, bound to an AddSubNumberLayout.
 */
public abstract class AddSubNumberBinding extends ViewDataBinding {
    public final TextView stepSubButton;
    public final TextView stepText;
    public final TextView stepAddButton;
    @Bindable
    protected AddSubNumberLayout layout;

    /**
     * localFieldCount is how many observable fields the subclass watches; AddSubNumberBindingImpl
     * passes 2.
     */
    protected AddSubNumberBinding(Object bindingComponent, View root, int localFieldCount,
            TextView stepSubButton, TextView stepText, TextView stepAddButton) {
        super(bindingComponent, root, localFieldCount);
        this.stepSubButton = stepSubButton;
        this.stepText = stepText;
        this.stepAddButton = stepAddButton;
    }

    public abstract void setLayout(AddSubNumberLayout layout);

    public AddSubNumberLayout getLayout() {
        return layout;
    }

    public static AddSubNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddSubNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // inflateInternal inflates the layout, then asks the registered mapper for its binding,
        // which builds AddSubNumberBindingImpl once the root tag matches.
        return ViewDataBinding.<AddSubNumberBinding>inflateInternal(inflater, R.layout.ng_add_sub_number, root,
                attachToRoot, bindingComponent);
    }
}
