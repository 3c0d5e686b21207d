/*
 * Exposes the sort view of the ng_table_area_rank_fragment layout as a typed field and offers
 * static inflate helpers. The three-argument helper supplies the library's default binding
 * component and forwards to the four-argument one, which inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TableAreaRankFragmentBinding extends ViewDataBinding {
    public final com.sankuai.ngboss.ui.sort.NGSortView sortView;

    /**
     * Only stores the view reference after the base class has recorded the component, root and
     * observable field count.
     */
    protected TableAreaRankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sankuai.ngboss.ui.sort.NGSortView sortView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortView = sortView;
    }
    public static TableAreaRankFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TableAreaRankFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TableAreaRankFragmentBinding>inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_table_area_rank_fragment, root, attachToRoot, component);
    }

}
