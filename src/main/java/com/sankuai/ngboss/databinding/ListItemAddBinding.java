/*
 * Base type for an "add" list row, exposing its single TextView as a public final field set once
 * by the subclass constructor. The static inflate overloads build the ng_list_item_add layout
 * through ViewDataBinding.inflateInternal and cast the result to this type. The only subclass
 * shown has no data variables.
 */
package com.sankuai.ngboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class ListItemAddBinding extends android.databinding.ViewDataBinding {

    // views
    public final TextView addTextView;

    protected ListItemAddBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView addTextView) {
        super(bindingComponent, root, localFieldCount);
        this.addTextView = addTextView;
    }

    @SuppressWarnings("deprecation")
    public static ListItemAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires the binding registered for ng_list_item_add to extend
        // ListItemAddBinding, otherwise ClassCastException is thrown.
        return (ListItemAddBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_list_item_add, root, attachToRoot, bindingComponent);
    }

}
