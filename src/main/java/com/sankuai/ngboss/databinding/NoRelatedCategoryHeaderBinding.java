/*
 * Abstract binding for the header of the no-related-category list, exposing its two text views.
 * Its static inflate helpers create the header layout, and the generated subclass supplies the
 * views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class NoRelatedCategoryHeaderBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    protected NoRelatedCategoryHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static NoRelatedCategoryHeaderBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoRelatedCategoryHeaderBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the fixed header layout and returns the binding built for it;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater
                , AppResources.LayoutIds.ng_no_related_category_list_fragment_header, root
                , attachToRoot, bindingComponent);
    }
}
