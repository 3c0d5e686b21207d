/*
 * Base type for a load-more row, exposing its icon as a public final field. The static bind
 * overloads wrap a view that is already inflated with the ng_load_more_item layout instead of
 * inflating a new one.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;
import android.widget.ImageView;

import com.sankuai.ngboss.AppResources;

@SuppressWarnings("unchecked")
public abstract class LoadMoreItemBinding extends android.databinding.ViewDataBinding {

    // views
    public final ImageView loadMoreIcon;

    protected LoadMoreItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView loadMoreIcon) {
        super(bindingComponent, root, localFieldCount);
        this.loadMoreIcon = loadMoreIcon;
    }


    @SuppressWarnings("deprecation")
    public static LoadMoreItemBinding bind(View view) {
        // Delegates to the two-argument overload with the component from DataBindingUtil.getDefaultComponent().
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadMoreItemBinding bind(View view, Object bindingComponent) {
        // ViewDataBinding.bind creates the binding registered for that layout around the given
        // view; the cast fails with ClassCastException if that binding does not extend
        // LoadMoreItemBinding.
        return (LoadMoreItemBinding)bind(bindingComponent, view, AppResources.LayoutIds.ng_load_more_item);
    }
}
