/*
 * Abstract binding base with one bindable string and a factory that inflates its layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;

/**
 * Binding for layout ng_full_reduce_show_title_item: one string shown in a text view.
 */
public abstract class StringItemBaseBinding extends ViewDataBinding {
    /**
     * Left null until a subclass assigns it.
     */
    @Bindable
    protected String text;

    protected StringItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String text);

    public static StringItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates ng_full_reduce_show_title_item with the default component and returns the
        // binding that data binding creates for that layout.
        return inflateInternal(inflater, R.layout.ng_full_reduce_show_title_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
