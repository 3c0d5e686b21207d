/*
 * Exposes the rule text view of ng_add_rule_item and holds the AddRuleItem the row shows as a
 * bindable field. A subclass supplies setRule, while getRule only reads the field back, so it
 * returns null until that setter has stored a rule.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem;

/**
 * Binding for layout ng_add_rule_item: one rule's text.
 */
public abstract class PromotionRuleBaseBinding extends ViewDataBinding {
    public final TextView ruleTextView;
    @Bindable
    protected AddRuleItem rule;

    protected PromotionRuleBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView ruleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.ruleTextView = ruleTextView;
    }

    public abstract void setRule(AddRuleItem rule);

    public AddRuleItem getRule() {
        return rule;
    }

    /**
     * Returns without a cast because inflateInternal is generic over its result; the default
     * component picks the concrete binding for the layout.
     */
    public static PromotionRuleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_add_rule_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
