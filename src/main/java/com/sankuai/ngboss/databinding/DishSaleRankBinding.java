/*
 * Abstract binding for the layout ng_home_dish_sale_rank_item. It holds eleven view references and
 * a bindable ViewState that a subclass turns into view visibility. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal and cast the result. Callers then
 * hand a state to setViewState, which DishSaleRankBindingImpl implements by storing it, setting a
 * dirty bit and requesting a rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates;
import com.sankuai.ngboss.mainfeature.main.home.view.widget.FixRadioGroup;

public abstract class DishSaleRankBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final LinearLayout classifyContainer;
    public final AppCompatImageView fullscreenIcon;
    public final AppCompatImageView emptyIcon;
    public final FixRadioGroup categoryRadioGroup;
    public final RecyclerView dishRecyclerView;
    public final TextView classifyTextView;
    public final AppCompatTextView descriptionView;
    public final TextView dishTextView;
    public final AppCompatTextView detailView;
    public final TextView emptyTextView;

    @Bindable
    protected HomeViewStates.ViewState viewState;

    /**
     * Each view is stored exactly as given; the subclass decides which mapped slot goes to each
     * parameter, so the order here must match its call.
     */
    protected DishSaleRankBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatTextView titleView, LinearLayout classifyContainer,
                                  AppCompatImageView fullscreenIcon, AppCompatImageView emptyIcon,
                                  FixRadioGroup categoryRadioGroup, RecyclerView dishRecyclerView,
                                  TextView classifyTextView, AppCompatTextView descriptionView,
                                  TextView dishTextView, AppCompatTextView detailView,
                                  TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.classifyContainer = classifyContainer;
        this.fullscreenIcon = fullscreenIcon;
        this.emptyIcon = emptyIcon;
        this.categoryRadioGroup = categoryRadioGroup;
        this.dishRecyclerView = dishRecyclerView;
        this.classifyTextView = classifyTextView;
        this.descriptionView = descriptionView;
        this.dishTextView = dishTextView;
        this.detailView = detailView;
        this.emptyTextView = emptyTextView;
    }

    /**
     * Passes the result of android.databinding.DataBindingUtil.getDefaultComponent() as the component to the four-argument
     * overload.
     */
    public static DishSaleRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so all inflation goes through one path.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload calls this one; the component is typed as Object and goes
     * unchanged to inflateInternal.
     */
    @Deprecated
    public static DishSaleRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // throws ClassCastException if that layout is bound to another type.
        return (DishSaleRankBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_home_dish_sale_rank_item, root, attachToRoot, bindingComponent);
    }

    /**
     * DishSaleRankBindingImpl stores the state, sets bit 0x1 and requests a rebind.
     */
    public abstract void setViewState(HomeViewStates.ViewState viewState);
}
