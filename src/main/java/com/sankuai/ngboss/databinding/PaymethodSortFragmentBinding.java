/*
 * Declares the binding for the payment-method sort screen, which exposes only the sort view and
 * holds no data variables. A concrete binding is made through inflate, which passes the layout id
 * to ViewDataBinding.inflateInternal.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.sort.NGSortView;

public abstract class PaymethodSortFragmentBinding extends ViewDataBinding {
    /**
     * This is the only exposed view; its content is set by its owner, not by data binding.
     */
    public final NGSortView sortView;

    protected PaymethodSortFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NGSortView sortView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortView = sortView;
    }

    public static PaymethodSortFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymethodSortFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PaymethodSortFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_paymethod_sort_fragment, root, attachToRoot, component);
    }
}
