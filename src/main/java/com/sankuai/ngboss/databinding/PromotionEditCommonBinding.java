/*
 * Keeps the single editing view of its layout in a public field, assigned by the protected
 * constructor after the base binding is set up, while subclasses decide how that view is found and
 * how many observable fields are tracked.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;

/**
 * Base binding for ng_promotion_demo_fragment: a layout with no variables that holds one
 * PromotionEditCommonView.
 */
public abstract class PromotionEditCommonBinding extends ViewDataBinding {
    public final PromotionEditCommonView ngPromotionEditCommonView;

    protected PromotionEditCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PromotionEditCommonView ngPromotionEditCommonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ngPromotionEditCommonView = ngPromotionEditCommonView;
    }
}
