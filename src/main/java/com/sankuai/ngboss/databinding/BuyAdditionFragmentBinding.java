/*
 * Declares the abstract binding for the buy-addition fragment layout. It keeps final references to
 * sixteen views and three bindable variables: the rule, the purchase limit and the fragment acting
 * as presenter. Callers get an instance through inflate, which hands the layout id to the data
 * binding runtime. The concrete subclass receives the views from the runtime and implements the
 * setters, each of which stores its value and schedules a rebind. The getters only return what the
 * last setter stored, so they are null until the setters are called.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyAdditionRuleTO;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.GoodsBuyAdditionFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.tip.NGTipLayout;

public abstract class BuyAdditionFragmentBinding extends ViewDataBinding {
    // bindable
    @Bindable
    protected GoodsBuyAdditionRuleTO goodsBuyAdditionRule;
    /**
     * The presenter is read only when a click callback fires; no view text is derived from it.
     */
    @Bindable
    protected GoodsBuyAdditionFragment presenter;
    @Bindable
    protected PurchaseLimitTO purchaseLimit;
    // views
    public final TextView title;

    public final TextView subtitle;
    public final TextView description;
    public final EditText additionalPriceEdit;
    public final PromotionEditCommonView commonView;
    public final NGSingleLineView singleLine;
    public final View divider;
    public final LinearLayout ruleContainer;
    public final View divider2;
    public final RecyclerView targetList;
    public final RecyclerView extraList;
    public final TextView limitText;
    public final TextView thresholdLabel;
    public final EditText thresholdEdit;
    public final NGTipLayout tipLayout;
    public final TextView extraTip;

    /**
     * Receives views the runtime has already located and stores them; localFieldCount tells the
     * base how many observable model fields to track, and the shown subclass passes zero.
     */
    protected BuyAdditionFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , TextView title
            , TextView subtitle
            , TextView description
            , EditText additionalPriceEdit
            , PromotionEditCommonView commonView
            , NGSingleLineView singleLine
            , View divider
            , LinearLayout ruleContainer
            , View divider2
            , RecyclerView targetList
            , RecyclerView extraList
            , TextView limitText
            , TextView thresholdLabel
            , EditText thresholdEdit
            , NGTipLayout tipLayout
            , TextView extraTip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.additionalPriceEdit = additionalPriceEdit;
        this.commonView = commonView;
        this.singleLine = singleLine;
        this.divider = divider;
        this.ruleContainer = ruleContainer;
        this.divider2 = divider2;
        this.targetList = targetList;
        this.extraList = extraList;
        this.limitText = limitText;
        this.thresholdLabel = thresholdLabel;
        this.thresholdEdit = thresholdEdit;
        this.tipLayout = tipLayout;
        this.extraTip = extraTip;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind, so the views change
     * on the next binding pass rather than at once.
     */
    public abstract void setGoodsBuyAdditionRule(GoodsBuyAdditionRuleTO GoodsBuyAdditionRule);

    public abstract void setPurchaseLimit(PurchaseLimitTO PurchaseLimit);

    public abstract void setPresenter(GoodsBuyAdditionFragment Presenter);

    // static inflater
    public static BuyAdditionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component, so callers needing a specific
        // component must use the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BuyAdditionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because the runtime builds the binding class registered for this layout
        // id.
        return (BuyAdditionFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ng_promotion_buy_addition_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Each getter returns the field as last set, with no copy or default.
     */
    public GoodsBuyAdditionRuleTO getGoodsBuyAdditionRule() {
        return goodsBuyAdditionRule;
    }

    public GoodsBuyAdditionFragment getPresenter() {
        return presenter;
    }

    public PurchaseLimitTO getPurchaseLimit() {
        return purchaseLimit;
    }
}
