/*
 * Declares the data-binding contract for the full-reduce type layout. A limit text, an included
 * rule item binding, an item list and a type line are exposed as final fields, and the rule to
 * render is kept in mRule. A concrete binding is obtained through inflate, which passes the layout
 * id to ViewDataBinding.inflateInternal. The subclass implements setRule, and getRule returns what
 * was set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class OrderFullReduceTypeViewBinding extends ViewDataBinding {
    public final TextView limitText;
    /**
     * This is the binding of an included layout rather than a view; its root view is reached
     * through getRoot().
     */
    public final FullReduceRuleItemBinding ruleCell;
    /**
     * Neither this class nor its subclass sets an adapter on it.
     */
    public final RecyclerView itemList;
    public final NGSingleLineView typeLine;
    /**
     * Bindable so the subclass can notify observers under the rule property id.
     */
    @Bindable
    protected OrderFullReduceRuleTO mRule;

    protected OrderFullReduceTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView limitText, FullReduceRuleItemBinding ruleCell, RecyclerView itemList, NGSingleLineView typeLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.limitText = limitText;
        this.ruleCell = ruleCell;
        this.itemList = itemList;
        this.typeLine = typeLine;
    }

    public abstract void setRule(OrderFullReduceRuleTO rule);

    public static OrderFullReduceTypeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFullReduceTypeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (OrderFullReduceTypeViewBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_order_full_reduce_type_view, root, attachToRoot, component);
    }

    public OrderFullReduceRuleTO getRule() {
        return mRule;
    }
}
