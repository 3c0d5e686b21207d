package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.PurchaseLimitFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * The ng_promotion_limit_fragment binding under the name its generated class extends: a
 * PurchaseLimitFragmentBinding (what PurchaseLimitFragment inflates) whose variables the
 * generated class keeps as purchaseLimit and presenter.
 */
public abstract class PromotionLimitFragmentBinding extends PurchaseLimitFragmentBinding {
    @Bindable
    protected PurchaseLimitTO purchaseLimit;
    @Bindable
    protected PurchaseLimitFragment presenter;

    protected PromotionLimitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NGSingleLineEditView minLimitInput, NGSingleLineEditView maxLimitInput) {
        super(_bindingComponent, _root, _localFieldCount, minLimitInput, maxLimitInput);
    }
}
