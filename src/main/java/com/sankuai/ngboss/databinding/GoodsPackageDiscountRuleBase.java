/*
 * Gives one package-discount rule row typed access to its delete icon, rate input, threshold input
 * and title. One rule object feeds the row. Rows are created through inflate. The rule is set
 * through an abstract setter and read back with getRule.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO;

/**
 * Binding of ng_goods_package_discount_rule_item: one discount rule (count and rate inputs), its
 * title and delete icon.
 */
public abstract class GoodsPackageDiscountRuleBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final EditText discountRateView;
    @NonNull
    public final EditText thresholdView;
    @NonNull
    public final TextView tvTitle;

    /**
     * The rule object shown in this row; it stays null until setRule has run.
     */
    @Bindable
    protected GoodsPackageDiscountElementRuleTO rule;

    protected GoodsPackageDiscountRuleBase(Object bindingComponent, View root, int localFieldCount,
            ImageView ivDelete, EditText discountRateView, EditText thresholdView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivDelete = ivDelete;
        this.discountRateView = discountRateView;
        this.thresholdView = thresholdView;
        this.tvTitle = tvTitle;
    }

    public abstract void setRule(@Nullable GoodsPackageDiscountElementRuleTO rule);

    @Nullable
    public GoodsPackageDiscountElementRuleTO getRule() {
        return rule;
    }

    @NonNull
    public static GoodsPackageDiscountRuleBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Creates a new ng_goods_package_discount_rule_item tree each call, using the default
        // binding component.
        return inflateInternal(inflater, R.layout.ng_goods_package_discount_rule_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
