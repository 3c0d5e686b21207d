/*
 * Holds direct references to the eight child views of the business overview layout and inflates
 * that layout into a binding. The constructor only stores views that a subclass has already
 * located. Callers use the three-argument inflate, which supplies DataBindingUtil's default
 * component to the four-argument form. That form has inflateInternal inflate
 * AppResources.LayoutIds.ng_lb_business_overview and casts the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.sankuai.ngboss.AppResources;

public abstract class BusinessOverviewBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;

    public final TextView descView;

    public final LinearLayout tagContainer;

    public final FlexboxLayout flexLayoutA;

    public final RecyclerView recyclerView;

    public final FlexboxLayout flexLayoutB;

    public final TextView statusView;

    public final TextView subStatusView;

    /**
     * Every view field is final and set only here, so the views must already belong to the
     * inflated root; localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected BusinessOverviewBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleView, TextView descView, LinearLayout tagContainer, FlexboxLayout flexLayoutA, RecyclerView recyclerView, FlexboxLayout flexLayoutB, TextView statusView, TextView subStatusView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.descView = descView;
        this.tagContainer = tagContainer;
        this.flexLayoutA = flexLayoutA;
        this.recyclerView = recyclerView;
        this.flexLayoutB = flexLayoutB;
        this.statusView = statusView;
        this.subStatusView = subStatusView;
    }

    public static BusinessOverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BusinessOverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast needs the layout's binding to be this class or a subclass; attachToParent
        // decides whether the inflated root is added to viewGroup.
        return (BusinessOverviewBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.ng_lb_business_overview, viewGroup, attachToParent, bindingComponent);
    }
}
