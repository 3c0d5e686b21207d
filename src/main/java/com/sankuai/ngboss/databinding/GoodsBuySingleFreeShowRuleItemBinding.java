/*
 * Base binding for the show-rule item layout, holding one bindable variable: the rule object that
 * the subclass turns into text. Callers inflate through the default-component overload, which
 * calls the deprecated one and casts the result of inflateInternal. setRule is left abstract so
 * the subclass can mark itself dirty.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO;

public abstract class GoodsBuySingleFreeShowRuleItemBinding extends ViewDataBinding {
    /**
     * Read by the subclass during executeBindings; getRule returns it as last set, and it is null
     * before any call.
     */
    @Bindable
    protected GoodsBuySingleFreeRuleTO mRule;

    protected GoodsBuySingleFreeShowRuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRule(GoodsBuySingleFreeRuleTO Rule);

    public static GoodsBuySingleFreeShowRuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsBuySingleFreeShowRuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (GoodsBuySingleFreeShowRuleItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_goods_buy_single_free_show_rule_item, root, attachToRoot, component);
    }

    public GoodsBuySingleFreeRuleTO getRule() {
        return mRule;
    }
}
