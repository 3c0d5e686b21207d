/*
 * Abstract data binding base for the special-price editor. It holds the save bar and the rule
 * list, both passed in by the implementing class, plus two bindable variables, the rule and the
 * presenter, whose setters the implementation supplies. Instances come from inflate or bind, which
 * take the layout id from AppResources.LayoutIds rather than R.layout.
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

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialRuleTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialFragment;

/**
 * Base of the special-price editor screen (ng_goods_special_fragment): the rule list, the save bar
 * and the two bindable inputs; GoodsSpecialRuleBinding implements the setters.
 */
public abstract class FragmentGoodsSpecialBinding extends ViewDataBinding {
    @Bindable
    protected GoodsSpecialRuleTO rule;
    /**
     * This base declares no getter for it.
     */
    @Bindable
    protected GoodsSpecialFragment presenter;

    /**
     * Set once from the constructor arguments; the subclass decides what it passes.
     */
    public final LinearLayout saveLayout;
    public final RecyclerView recyclerView;

    protected FragmentGoodsSpecialBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout saveLayout
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveLayout = saveLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setRule(@Nullable GoodsSpecialRuleTO rule);

    public abstract void setPresenter(@Nullable GoodsSpecialFragment presenter);

    @NonNull
    public static FragmentGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id comes from LayoutIds, and the subclass mapped to it is created with the
        // default component.
        return inflateInternal(inflater, LayoutIds.ng_goods_special_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodsSpecialBinding bind(@NonNull View view) {
        // The cast is valid only for a view inflated from that layout.
        return (FragmentGoodsSpecialBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.ng_goods_special_fragment);
    }

    @Nullable
    public GoodsSpecialRuleTO getRule() {
        return rule;
    }
}
