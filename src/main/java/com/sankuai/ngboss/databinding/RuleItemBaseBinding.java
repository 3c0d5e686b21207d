/*
 * Holds the FullReduceRuleItemVO of one rule row for a subclass to bind. getRuleItem returns
 * whatever the field holds, which is null before any setRuleItem call.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce.FullReduceRuleItemVO;

/**
 * Binding of ng_full_reduce_show_rule_item: one full-reduce rule shown as text.
 */
public abstract class RuleItemBaseBinding extends ViewDataBinding {
    @Bindable
    protected FullReduceRuleItemVO ruleItem;

    protected RuleItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setRuleItem(@Nullable FullReduceRuleItemVO ruleItem);

    @Nullable
    public FullReduceRuleItemVO getRuleItem() {
        return ruleItem;
    }
}
