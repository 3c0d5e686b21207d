/*
 * Abstract binding for the ng_lib_tag_fragment layout, holding a button, a tag selection view and
 * a linear container, with no bindable variables. A subclass supplies the views through the
 * protected constructor. Callers obtain an instance through the inflate overloads, which resolve
 * the layout through inflateInternal and cast the result.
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

public abstract class TagFragmentBinding extends ViewDataBinding {
    public final Button button;
    public final NGSelectView tagSelectView;
    public final LinearLayout container;

    /**
     * The parameter order is button, select view, container; the subclass's casts have to follow
     * it.
     */
    protected TagFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button button, NGSelectView tagSelectView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.tagSelectView = tagSelectView;
        this.container = container;
    }

    public static TagFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Defaults the component from DataBindingUtil and forwards to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TagFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast needs inflateInternal to return this binding type for ng_lib_tag_fragment.
        return (TagFragmentBinding) inflateInternal(inflater, LayoutIds.ng_lib_tag_fragment, root, attachToRoot, component);
    }
}
