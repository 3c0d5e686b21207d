/*
 * Gives a package-discount display row typed access to its browse line and its description text,
 * bound to one discount item. Instances are created through inflate. The item goes in through an
 * abstract setter.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.GoodsPackageDiscountItem;

/**
 * Binding of ng_goods_package_rule_show_item: the "菜品规则" line and one rule's description.
 */
public abstract class GoodsPackageDiscountTitleBase extends ViewDataBinding {
    @NonNull
    public final BrowseSingleLineView browseView;
    @NonNull
    public final TextView subTitleView;

    /**
     * The discount item this row displays. It has no getter, so it is reachable only from
     * subclasses.
     */
    @Bindable
    protected GoodsPackageDiscountItem discountInfo;

    protected GoodsPackageDiscountTitleBase(Object bindingComponent, View root, int localFieldCount,
            BrowseSingleLineView browseView, TextView subTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.browseView = browseView;
        this.subTitleView = subTitleView;
    }

    /**
     * Left abstract, so the concrete subclass decides which bindings a new item refreshes.
     */
    public abstract void setDiscountInfo(@Nullable GoodsPackageDiscountItem discountInfo);

    @NonNull
    public static GoodsPackageDiscountTitleBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_goods_package_rule_show_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
