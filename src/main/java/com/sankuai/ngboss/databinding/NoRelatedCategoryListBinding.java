/*
 * Abstract binding for a list layout whose only bound view is a RecyclerView. A subclass supplies
 * that view, and the inflate helpers create the layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;

public abstract class NoRelatedCategoryListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected NoRelatedCategoryListBinding(Object bindingComponent, View root
            , int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static NoRelatedCategoryListBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoRelatedCategoryListBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the fixed list layout and returns the binding that inflateInternal creates for
        // it.
        return ViewDataBinding.inflateInternal(inflater
                , AppResources.LayoutIds.ng_no_related_category_list_fragment, root, attachToRoot
                , bindingComponent);
    }
}
