/*
 * Declares the data-binding contract for the full-free type layout. Three views are exposed as
 * final fields, and one rule object is held in mRule for the subclass to render. The inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, which builds the concrete
 * binding. Callers then hand a rule to setRule and read it back with getRule.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullFreeRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class OrderFullFreeTypeViewBinding extends ViewDataBinding {
    public final OrderFullFreeRuleCellBinding ruleCell;
    public final NGSingleLineView ruleLine;
    public final NGSingleLineView typeLine;
    /**
     * Marked bindable so the subclass can raise a change notification under the rule property id
     * when the rule is replaced.
     */
    @Bindable
    protected OrderFullFreeRuleTO mRule;

    protected OrderFullFreeTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderFullFreeRuleCellBinding ruleCell, NGSingleLineView ruleLine, NGSingleLineView typeLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ruleCell = ruleCell;
        this.ruleLine = ruleLine;
        this.typeLine = typeLine;
    }

    public abstract void setRule(OrderFullFreeRuleTO rule);

    public static OrderFullFreeTypeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFullFreeTypeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast expects inflateInternal to build a binding of this type for this layout id; any
        // other type throws ClassCastException here.
        return (OrderFullFreeTypeViewBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_order_full_free_type_view, root, attachToRoot, component);
    }

    /**
     * Returns the last value stored by setRule, or null before the first call.
     */
    public OrderFullFreeRuleTO getRule() {
        return mRule;
    }
}
