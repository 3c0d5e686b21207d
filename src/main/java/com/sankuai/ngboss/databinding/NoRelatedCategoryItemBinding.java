/*
 * Abstract binding for one row of the no-related-category list: it holds a single-line view and a
 * bindable dish. The subclass implements setDish and updates the view from that dish. The static
 * inflate helpers create the item layout with the default or a given binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleDishTo;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class NoRelatedCategoryItemBinding extends ViewDataBinding {

    public final NGSingleLineView singleLineView;
    @Bindable
    protected SimpleDishTo dish;

    protected NoRelatedCategoryItemBinding(Object bindingComponent, View root
            , int localFieldCount, NGSingleLineView singleLineView) {
        super(bindingComponent, root, localFieldCount);
        this.singleLineView = singleLineView;
    }

    /**
     * Implementations store the dish and schedule a rebind. The shown implementation accepts null
     * and then turns editing off.
     */
    public abstract void setDish(SimpleDishTo dish);

    public static NoRelatedCategoryItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoRelatedCategoryItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
                , AppResources.LayoutIds.ng_no_related_category_list_fragment_item, root
                , attachToRoot, bindingComponent);
    }
}
