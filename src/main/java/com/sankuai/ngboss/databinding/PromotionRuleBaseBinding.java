package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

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
}
