/*
 * Abstract binding that exposes one text view and two factories, which inflate the tips layout
 * through data binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

/**
 * Binding for layout ng_shop_and_group_info_tips_item: a single text view.
 */
public abstract class SingleTextViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass maps.
     */
    public final TextView textView;

    protected SingleTextViewBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public static SingleTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below accepts any component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The layout id comes from AppResources.LayoutIds rather than R. inflateInternal inflates
        // it and returns the binding typed by the generic argument.
        return ViewDataBinding.<SingleTextViewBinding>inflateInternal(inflater,
                AppResources.LayoutIds.ng_shop_and_group_info_tips_item, root, attachToRoot, bindingComponent);
    }
}
