/*
 * Gives one rule card of the goods-discount editor typed access to its ten views. It carries two
 * values: a handler item and a discount tip string. Callers get an instance only through bind, on
 * a view already inflated from the rule-item layout. Both values go in through setters that a
 * concrete subclass implements.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountRuleItem;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * Binding of ng_goods_discount_rule_item: one goods-discount rule with its title, rate input,
 * dish count, dish list and the add/delete controls.
 */
public abstract class GoodsDiscountRuleItemBinding extends ViewDataBinding {
    @NonNull
    public final View ruleDivider;
    @NonNull
    public final View ruleDividerFat;
    @NonNull
    public final ImageView deleteRuleButton;
    @NonNull
    public final View emptyDishHint;
    @NonNull
    public final RecyclerView dishRecyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final NGSingleLineEditView discountInputView;
    @NonNull
    public final TextView selectDishesText;
    @NonNull
    public final TextView dishSummaryView;
    @NonNull
    public final TextView discountTipView;

    /**
     * The rule item that handles this card's controls; it is null until setHandler runs, and it is
     * visible only to subclasses.
     */
    @Nullable
    protected GoodsDiscountRuleItem mHandler;
    /**
     * The tip text for the discount input; null until setDiscountTip supplies it.
     */
    @Nullable
    protected String mDiscountTip;

    protected GoodsDiscountRuleItemBinding(Object bindingComponent, View root, int localFieldCount,
            View ruleDivider, View ruleDividerFat, ImageView deleteRuleButton, View emptyDishHint,
            RecyclerView dishRecyclerView, RelativeLayout titleLayout, NGSingleLineEditView discountInputView,
            TextView selectDishesText, TextView dishSummaryView, TextView discountTipView) {
        super(bindingComponent, root, localFieldCount);
        this.ruleDivider = ruleDivider;
        this.ruleDividerFat = ruleDividerFat;
        this.deleteRuleButton = deleteRuleButton;
        this.emptyDishHint = emptyDishHint;
        this.dishRecyclerView = dishRecyclerView;
        this.titleLayout = titleLayout;
        this.discountInputView = discountInputView;
        this.selectDishesText = selectDishesText;
        this.dishSummaryView = dishSummaryView;
        this.discountTipView = discountTipView;
    }

    public abstract void setHandler(@Nullable GoodsDiscountRuleItem handler);

    public abstract void setDiscountTip(@Nullable String discountTip);

    /**
     * No inflate exists here, so the caller must already hold a view inflated from
     * ng_goods_discount_rule_item; the layout id picks the binding, and the cast relies on that
     * match.
     */
    @NonNull
    public static GoodsDiscountRuleItemBinding bind(@NonNull View view) {
        return (GoodsDiscountRuleItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_goods_discount_rule_item);
    }
}
