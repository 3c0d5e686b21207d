/*
 * Declares the abstract data-binding class for the ng_promotion_edit_partly_fragment layout. It
 * exposes a LinearLayout and a RecyclerView from that layout as final fields, and holds a bindable
 * CampaignEditFragment in viewModel. Callers get instances through inflate, and any concrete
 * subclass must supply setViewModel.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignEditFragment;

public abstract class PromotionEditPartlyFragmentBinding extends ViewDataBinding {

    @Bindable
    protected CampaignEditFragment viewModel;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;

    protected PromotionEditPartlyFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CampaignEditFragment viewModel);

    /**
     * Passes the library's default binding component to the four-argument inflate. That overload
     * casts the binding built for the layout to this type, so the layout's generated binding must
     * extend this class or the cast throws ClassCastException.
     */
    public static PromotionEditPartlyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionEditPartlyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PromotionEditPartlyFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_edit_partly_fragment, root, attachToRoot, component);
    }
}
