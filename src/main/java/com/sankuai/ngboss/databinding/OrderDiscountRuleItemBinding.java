/*
 * Abstract binding for one editable discount-rule row. It exposes the discount-rate edit view and
 * holds two bindable values: the rule being edited and a row view holder. It inflates its layout
 * through the data binding library. Subclasses implement both setters and decide which of them
 * refreshes the views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO;

public abstract class OrderDiscountRuleItemBinding extends ViewDataBinding {
    /**
     * Public so row code can reach the edit view directly; it is assigned once in the constructor.
     */
    public final com.sankuai.ngboss.ui.line.NGSingleLineEditView discountRateView;
    @Bindable
    protected OrderDiscountRuleTO mDiscountRule;
    @Bindable
    protected com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountRuleViewBinder.OrderDiscountRuleViewHolder mListener;

    /**
     * The subclass looks the edit view up first and passes it in here, along with the component,
     * root and field count for the parent class.
     */
    protected OrderDiscountRuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sankuai.ngboss.ui.line.NGSingleLineEditView discountRateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountRateView = discountRateView;
    }
    
    public static com.sankuai.ngboss.databinding.OrderDiscountRuleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The four-argument overload does the inflation and casts the result; the three-argument form
     * above passes the library's default component.
     */
    @Deprecated
    public static com.sankuai.ngboss.databinding.OrderDiscountRuleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (com.sankuai.ngboss.databinding.OrderDiscountRuleItemBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_order_discount_rule_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setDiscountRule(OrderDiscountRuleTO discountRule);

    public OrderDiscountRuleTO getDiscountRule() {
        return mDiscountRule;
    }

    public com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountRuleViewBinder.OrderDiscountRuleViewHolder getListener() {
        return mListener;
    }

    public abstract void setListener(com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountRuleViewBinder.OrderDiscountRuleViewHolder listener);

}
