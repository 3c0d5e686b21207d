package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountRuleItem;

/**
 * Binding of ng_goods_discount_show_rate_item: one goods discount rule shown as its rate line and
 * its dish summary.
 */
public abstract class BaseDishDiscountBinding extends ViewDataBinding {
    @Nullable
    protected GoodsDiscountRuleItem mDiscountInfo;

    protected BaseDishDiscountBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDiscountInfo(@Nullable GoodsDiscountRuleItem discountInfo);

    @Nullable
    public GoodsDiscountRuleItem getDiscountInfo() {
        return mDiscountInfo;
    }
}
