/*
 * Abstract binding for the purchase-limit item layout. It holds the container, divider, label
 * list, question icon and setting row, and two bindable values: the PurchaseLimitTO to show and
 * the PurchaseLimitViewHolder that receives clicks. A subclass such as PurchaseLimitSettingBinding
 * implements both setters, while the getters return whatever was last stored. inflate resolves
 * ng_promotion_limit_item through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PurchaseLimitBinder;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class PurchaseLimitItemBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can assign it in setLimitCallback; getLimitCallback returns null
     * until that happens.
     */
    @Bindable
    protected PurchaseLimitBinder.PurchaseLimitViewHolder limitCallback;

    @Bindable
    protected PurchaseLimitTO purchaseLimit;

    public final View divider;

    public final LabelsView labelsView;

    public final LinearLayout limitContainer;

    public final ImageView questionIcon;

    public final NGSingleLineView limitSettingView;

    /**
     * Argument order differs from field order: container, divider, labels, icon, setting row.
     * Because a LinearLayout is also a View, the compiler will not catch a caller that swaps the
     * first two.
     */
    protected PurchaseLimitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout limitContainer, View divider, LabelsView labelsView,
                                       ImageView questionIcon, NGSingleLineView limitSettingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.limitContainer = limitContainer;
        this.divider = divider;
        this.labelsView = labelsView;
        this.questionIcon = questionIcon;
        this.limitSettingView = limitSettingView;
    }

    public abstract void setLimitCallback(PurchaseLimitBinder.PurchaseLimitViewHolder limitCallback);

    public abstract void setPurchaseLimit(PurchaseLimitTO purchaseLimit);

    public PurchaseLimitTO getPurchaseLimit() {
        return purchaseLimit;
    }

    public PurchaseLimitBinder.PurchaseLimitViewHolder getLimitCallback() {
        return limitCallback;
    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static PurchaseLimitItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurchaseLimitItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   Object bindingComponent) {
        return (PurchaseLimitItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_limit_item, root, attachToRoot, bindingComponent);
    }

}
