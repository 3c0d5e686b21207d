/*
 * Abstract binding type for a placeholder layout with no exposed views or variables. Its static
 * inflate and bind both use the default component and this layout's id, and they return the result
 * as PlaceholderBinding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_shop_info_placeholder, a fixed row of the shop info list with no data.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {

    protected PlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_shop_info_placeholder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View view) {
        // The shared bind helper selects the binding class from the layout id, and the result is
        // narrowed to this abstract type.
        return (PlaceholderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_shop_info_placeholder);
    }
}
