/*
 * Declares the binding type for the promotion detail header layout. It holds the bound views as
 * public final fields and keeps the presenter and storeCampaign variables that the layout reads.
 * It leaves their setters abstract for PromotionDetailHeaderItemBindingImpl, which pushes the
 * values into the views. Callers get an instance through inflate, which inflates
 * ng_promotion_detail_header_item and casts the result, and then set both variables.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.StoreCampaignViewHolder;

public abstract class PromotionDetailHeaderItemBinding extends ViewDataBinding {


    public final LinearLayout campaignTimeLayout;

    public final BrowseSingleLineView excludedAreaView;

    public final BrowseSingleLineView channelView;

    public final BrowseSingleLineView ruleView;

    public final BrowseSingleLineView autoJoinView;

    public final BrowseSingleLineView roleView;

    public final BrowseSingleLineView unavailableDateView;

    public final BrowseSingleLineView memberOnlyView;

    public final BrowseSingleLineView weeksView;

    public final TextView statusView;

    @Bindable
    protected StoreCampaignViewHolder presenter;

    @Bindable
    protected StoreCampaignTO storeCampaign;

    protected PromotionDetailHeaderItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout campaignTimeLayout,
            BrowseSingleLineView excludedAreaView, BrowseSingleLineView channelView,
            BrowseSingleLineView ruleView, BrowseSingleLineView autoJoinView,
            BrowseSingleLineView roleView, BrowseSingleLineView unavailableDateView,
            BrowseSingleLineView memberOnlyView, BrowseSingleLineView weeksView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.campaignTimeLayout = campaignTimeLayout;
        this.excludedAreaView = excludedAreaView;
        this.channelView = channelView;
        this.ruleView = ruleView;
        this.autoJoinView = autoJoinView;
        this.roleView = roleView;
        this.unavailableDateView = unavailableDateView;
        this.memberOnlyView = memberOnlyView;
        this.weeksView = weeksView;
        this.statusView = statusView;
    }

    public abstract void setPresenter(StoreCampaignViewHolder presenter);

    public abstract void setStoreCampaign(StoreCampaignTO storeCampaign);

    public StoreCampaignTO getStoreCampaign() {
        return storeCampaign;
    }

    public static PromotionDetailHeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionDetailHeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding; the cast assumes that
        // binding is a PromotionDetailHeaderItemBinding.
        return (PromotionDetailHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_detail_header_item, root, attachToRoot, bindingComponent);
    }
}
