/*
 * Exposes the NGSortView of a sort screen and inflates the ng_sort_fragment layout through
 * inflateInternal, casting the result to this type. The constructor keeps the view that a subclass
 * passes in as a final public field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.sort.NGSortView;

public abstract class SortFragmentBinding extends ViewDataBinding {
    public final NGSortView sortView;

    protected SortFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NGSortView sortView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortView = sortView;
    }

    public static SortFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SortFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SortFragmentBinding)inflateInternal(inflater, AppResources.LayoutIds.ng_sort_fragment, root, attachToRoot, bindingComponent);
    }
}
