/*
 * Exposes the single NGSelectView of a select screen and inflates the ng_single_select_fragment
 * layout through inflateInternal. The constructor stores the one view in two final fields, so both
 * names point to the same object and a change made through either is seen through the other.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class SingleSelectFragmentBinding extends ViewDataBinding {
    public final NGSelectView selectView;
    /** The same list, under the name the category pages use. */
    public final NGSelectView wheelPickerView;

    protected SingleSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NGSelectView selectView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectView = selectView;
        this.wheelPickerView = selectView;
    }

    public static SingleSelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleSelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SingleSelectFragmentBinding)inflateInternal(inflater, AppResources.LayoutIds.ng_single_select_fragment, root, attachToRoot, bindingComponent);
    }
}
