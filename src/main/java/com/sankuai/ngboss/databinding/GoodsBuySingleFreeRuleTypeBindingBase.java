/*
 * Gives the buy-one-free editor typed access to a single line view, bound to one rule-type value
 * object. Instances are created through inflate. The value object goes in through an abstract
 * setter and comes back through getRuleTypeVO.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeRuleTypeVO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding of ng_goods_buy_single_free_rule_type_view: the "优惠方式" line of the buy-one-free editor.
 */
public abstract class GoodsBuySingleFreeRuleTypeBindingBase extends ViewDataBinding {
    @NonNull
    public final NGSingleLineView ruleTypeView;

    /**
     * Null until setRuleTypeVO runs; the getter returns it as stored.
     */
    @Bindable
    protected GoodsBuySingleFreeRuleTypeVO mRuleTypeVO;

    protected GoodsBuySingleFreeRuleTypeBindingBase(Object bindingComponent, View root, int localFieldCount, NGSingleLineView ruleTypeView) {
        super(bindingComponent, root, localFieldCount);
        this.ruleTypeView = ruleTypeView;
    }

    public abstract void setRuleTypeVO(@Nullable GoodsBuySingleFreeRuleTypeVO ruleTypeVO);

    @Nullable
    public GoodsBuySingleFreeRuleTypeVO getRuleTypeVO() {
        return mRuleTypeVO;
    }

    @NonNull
    public static GoodsBuySingleFreeRuleTypeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a new ng_goods_buy_single_free_rule_type_view tree using the default
        // binding component.
        return inflateInternal(inflater, R.layout.ng_goods_buy_single_free_rule_type_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
