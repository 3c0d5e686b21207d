/*
 * Gives the count part of the buy-one-free editor typed access to its container, its threshold
 * count input and its rule-type line. One value object feeds it. Instances are created through
 * inflate. The value object is set through an abstract setter that a concrete subclass implements,
 * and it is read back with getCalRuleTypeVO.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeCalRuleTypeVO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding of ng_goods_buy_single_free_cal_rule_type_view: the threshold count input and the
 * "免其中一份" line of the buy-one-free editor.
 */
public abstract class GoodsBuySingleFreeCalRuleBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout ruleDetailLayout;
    @NonNull
    public final EditText thresholdCountView;
    @NonNull
    public final NGSingleLineView calRuleTypeView;

    /**
     * Holds the value object given to setCalRuleTypeVO; getCalRuleTypeVO returns null until the
     * setter has run.
     */
    @Bindable
    protected GoodsBuySingleFreeCalRuleTypeVO mCalRuleTypeVO;

    protected GoodsBuySingleFreeCalRuleBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout ruleDetailLayout, EditText thresholdCountView, NGSingleLineView calRuleTypeView) {
        super(bindingComponent, root, localFieldCount);
        this.ruleDetailLayout = ruleDetailLayout;
        this.thresholdCountView = thresholdCountView;
        this.calRuleTypeView = calRuleTypeView;
    }

    public abstract void setCalRuleTypeVO(@Nullable GoodsBuySingleFreeCalRuleTypeVO calRuleTypeVO);

    @Nullable
    public GoodsBuySingleFreeCalRuleTypeVO getCalRuleTypeVO() {
        return mCalRuleTypeVO;
    }

    @NonNull
    public static GoodsBuySingleFreeCalRuleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_goods_buy_single_free_cal_rule_type_view with the default binding component
        // and returns the binding for the new tree.
        return inflateInternal(inflater, R.layout.ng_goods_buy_single_free_cal_rule_type_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
