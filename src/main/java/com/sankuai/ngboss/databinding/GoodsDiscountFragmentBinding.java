/*
 * Gives the goods-discount edit screen typed access to its seven views. It also carries three
 * bound values: the allow-multiple flag, the purchase limit and the handling fragment. Instances
 * are created through inflate. Each value goes in through an abstract setter that a concrete
 * subclass implements, and each has a matching getter that returns what was stored.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountEditFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.tip.NGTipLayout;

/**
 * Binding of ng_goods_discount_fragment: the goods-discount editor with its common settings, the
 * rule list, the purchase-limit line (hidden when allowMultiple) and the save bar.
 */
public abstract class GoodsDiscountFragmentBinding extends ViewDataBinding {
    @NonNull
    public final PromotionEditCommonView editCommonView;
    @NonNull
    public final NGSingleLineView purchaseLimitView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout saveLayout;
    @NonNull
    public final RecyclerView ruleRecyclerView;
    @NonNull
    public final NGTipLayout tipLayout;
    @NonNull
    public final TextView tipView;

    /**
     * Boxed, so the getter can return null before setAllowMultiple has run; the visibility of the
     * purchase-limit line depends on this value.
     */
    @Bindable
    protected Boolean mAllowMultiple;
    /**
     * The purchase-limit data shown on purchaseLimitView; it is null until set.
     */
    @Bindable
    protected PurchaseLimitTO mPurchaseLimit;
    /**
     * The edit fragment that the layout's actions go to, supplied through setHandler.
     */
    @Bindable
    protected GoodsDiscountEditFragment mHandler;

    protected GoodsDiscountFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            PromotionEditCommonView editCommonView, NGSingleLineView purchaseLimitView, View dividerView,
            LinearLayout saveLayout, RecyclerView ruleRecyclerView, NGTipLayout tipLayout, TextView tipView) {
        super(bindingComponent, root, localFieldCount);
        this.editCommonView = editCommonView;
        this.purchaseLimitView = purchaseLimitView;
        this.dividerView = dividerView;
        this.saveLayout = saveLayout;
        this.ruleRecyclerView = ruleRecyclerView;
        this.tipLayout = tipLayout;
        this.tipView = tipView;
    }

    /**
     * The three setters are abstract, so a concrete subclass decides how each value is stored and
     * which bindings it refreshes.
     */
    public abstract void setAllowMultiple(@Nullable Boolean allowMultiple);

    public abstract void setPurchaseLimit(@Nullable PurchaseLimitTO purchaseLimit);

    public abstract void setHandler(@Nullable GoodsDiscountEditFragment handler);

    @Nullable
    public Boolean getAllowMultiple() {
        return mAllowMultiple;
    }

    @Nullable
    public PurchaseLimitTO getPurchaseLimit() {
        return mPurchaseLimit;
    }

    @Nullable
    public GoodsDiscountEditFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static GoodsDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_goods_discount_fragment with the default binding component, returning a
        // binding of the subclass that the library picks.
        return inflateInternal(inflater, R.layout.ng_goods_discount_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
