/*
 * Abstract binding for a read-only discount-rule row. It holds the rule as a bindable value and
 * inflates the matching layout through the data binding library. The setter is left to a subclass
 * that turns the rule into displayed text.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO;

public abstract class OrderDiscountRuleShowItemBinding extends ViewDataBinding {
    @Bindable
    protected OrderDiscountRuleTO mDiscountRule;

    protected OrderDiscountRuleShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    public static com.sankuai.ngboss.databinding.OrderDiscountRuleShowItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the given binding component and casts the result to this type; the shorter
     * overload above passes the library default.
     */
    @Deprecated
    public static com.sankuai.ngboss.databinding.OrderDiscountRuleShowItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (com.sankuai.ngboss.databinding.OrderDiscountRuleShowItemBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_order_discount_rule_show_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setDiscountRule(OrderDiscountRuleTO discountRule);

    public OrderDiscountRuleTO getDiscountRule() {
        return mDiscountRule;
    }

}
