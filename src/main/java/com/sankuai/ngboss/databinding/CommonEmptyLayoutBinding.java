/*
 * Keeps the empty state's container and lets callers inflate the layout or bind an existing view
 * through the default binding component. CommonEmptyLayoutBinding2 supplies the container, which
 * is the layout's root.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_common_empty_layout, the empty state a list shows when it has no items.
 */
public abstract class CommonEmptyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyContainer;

    /**
     * The subclass passes the root here, so emptyContainer and getRoot() refer to the same view.
     */
    protected CommonEmptyLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout emptyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.emptyContainer = emptyContainer;
    }

    @NonNull
    public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_common_empty_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonEmptyLayoutBinding bind(@NonNull View view) {
        // The cast holds because the lookup is keyed by this layout id.
        return (CommonEmptyLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_common_empty_layout);
    }
}
