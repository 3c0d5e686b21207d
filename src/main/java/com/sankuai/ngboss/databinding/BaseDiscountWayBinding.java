/*
 * Base binding for the goods full-reduce discount-way line. It holds that single line view and one
 * bindable type object. The subclass stores the type object through setDiscountWay, and
 * getDiscountWay returns it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce.GoodsFullReduceTypeVO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding of the goods full-reduce "优惠方式" line.
 */
public abstract class BaseDiscountWayBinding extends ViewDataBinding {
    @NonNull
    public final NGSingleLineView mDiscountWayView;

    /**
     * Null until setDiscountWay runs.
     */
    @Bindable
    protected GoodsFullReduceTypeVO mDiscountWay;

    protected BaseDiscountWayBinding(Object bindingComponent, View root, int localFieldCount, NGSingleLineView discountWayView) {
        super(bindingComponent, root, localFieldCount);
        this.mDiscountWayView = discountWayView;
    }

    /**
     * Abstract, so the subclass decides how the value is stored and when the line view refreshes.
     */
    public abstract void setDiscountWay(@Nullable GoodsFullReduceTypeVO discountWay);

    @Nullable
    public GoodsFullReduceTypeVO getDiscountWay() {
        return mDiscountWay;
    }
}
