/*
 * Typed handle for the nth-discount fragment layout: it exposes the container and list views found
 * in the inflated tree and holds the fragment object the layout binds to. Callers get an instance
 * through inflate, which inflates the layout resource and returns the concrete binding, then
 * attach the fragment with setViewModel so the layout's expressions can reach it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountFragment;

public abstract class NthDiscountFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected NthDiscountFragment mViewModel;

    protected NthDiscountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
    /**
     * Implemented by the concrete subclass, which also marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable NthDiscountFragment viewModel);

    @NonNull
    public static NthDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NthDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_nth_discount_fragment, root, attachToRoot, bindingComponent);
    }

    public NthDiscountFragment getViewModel() {
        return mViewModel;
    }
}
