/*
 * Declares a card binding with a title TextView and a RecyclerView, and provides inflate methods
 * that build it from the work bench card layout. The two-argument-plus-flag overload uses the
 * default component and delegates to the explicit-component overload. That overload asks the
 * library to inflate the layout and casts the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class WorkBenchCardBinding extends ViewDataBinding {

    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Stores the two views once. Concrete subclasses pull them from their binding arrays.
     */
    protected WorkBenchCardBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the inflated root is returned
     * without being added to root.
     */
    public static WorkBenchCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while the card layout is bound to a subclass of this type.
     */
    @Deprecated
    public static WorkBenchCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (WorkBenchCardBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_work_bench_card_layout, root, attachToRoot, bindingComponent);
    }
}
