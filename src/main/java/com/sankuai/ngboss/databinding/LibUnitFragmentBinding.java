/*
 * Base type for the unit-selection layout, exposing its add button, select view and add row as
 * public final fields that a subclass fills once through the constructor. The static inflate
 * overloads create the layout named by ng_lib_unit_fragment through
 * ViewDataBinding.inflateInternal. They return whatever binding is registered for that layout,
 * cast to this base type.
 */
package com.sankuai.ngboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class LibUnitFragmentBinding extends android.databinding.ViewDataBinding {
    // views
    public final Button unitAddButton;
    public final NGSelectView unitSelectView;

    public final LinearLayout addLayout;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the one shown passes
     * 0.
     */
    protected LibUnitFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            Button unitAddButton, NGSelectView unitSelectView, LinearLayout addLayout) {
        super(bindingComponent, root, localFieldCount);
        this.unitAddButton = unitAddButton;
        this.unitSelectView = unitSelectView;
        this.addLayout = addLayout;
    }

    @SuppressWarnings("deprecation")
    public static LibUnitFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibUnitFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only when the binding created for this layout extends
        // LibUnitFragmentBinding; any other type throws ClassCastException. With attachToRoot true
        // the inflated view is added to root, as in LayoutInflater.
        return (LibUnitFragmentBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lib_unit_fragment, root, attachToRoot, bindingComponent);
    }
}
