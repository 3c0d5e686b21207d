/*
 * Abstract binding for the ng_lib_specs_fragment layout, holding an add-spec button, a spec
 * selection view and a linear container. It has no bindable variables. Instances come from the
 * inflate overloads, which resolve the layout through inflateInternal and cast the result to this
 * type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class SpecsFragmentBinding extends ViewDataBinding {
    public final Button addSpecButton;
    public final NGSelectView specSelectView;
    public final LinearLayout container;

    protected SpecsFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button addSpecButton, NGSelectView specSelectView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.addSpecButton = addSpecButton;
        this.specSelectView = specSelectView;
        this.container = container;
    }

    public static SpecsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then hands off to the overload that takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // ClassCastException results if the inflated layout is bound to some other binding type.
        return (SpecsFragmentBinding) inflateInternal(inflater, LayoutIds.ng_lib_specs_fragment, root, attachToRoot, component);
    }
}
