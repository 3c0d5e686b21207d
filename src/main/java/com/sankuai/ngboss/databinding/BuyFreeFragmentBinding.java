/*
 * Declares the public face of the buy-free screen binding: the list view taken from the layout,
 * and the screen object that a concrete subclass stores and binds. Callers get an instance from
 * inflate or bind, which ask the data-binding library for the binding registered to the same
 * layout. They then pass the screen in through setBuyFreeHandler, and getBuyFreeHandler reads back
 * whatever was last stored.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.BuyFreeFragment;

/**
 * Binding of ng_promotion_buy_free_fragment, the buy-free promotion screen: its rule list, and the screen that
 * handles it.
 */
public abstract class BuyFreeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView viewList;

    @Nullable
    protected BuyFreeFragment buyFreeHandler;

    protected BuyFreeFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView viewList) {
        super(bindingComponent, root, localFieldCount);
        this.viewList = viewList;
    }

    /**
     * Implementations store the handler and schedule a pass. Storing the field alone changes no
     * view until that pass runs.
     */
    public abstract void setBuyFreeHandler(@Nullable BuyFreeFragment buyFreeHandler);

    @Nullable
    public BuyFreeFragment getBuyFreeHandler() {
        return buyFreeHandler;
    }

    @NonNull
    public static BuyFreeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_promotion_buy_free_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyFreeFragmentBinding bind(@NonNull View view) {
        return (BuyFreeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_promotion_buy_free_fragment);
    }
}
