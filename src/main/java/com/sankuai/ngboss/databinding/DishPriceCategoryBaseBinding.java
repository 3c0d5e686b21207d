package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updateprice.UpdatePriceFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding for layout ng_dish_menu_batch_unify_price: the price categories picked for a batch of
 * dishes, the count of those dishes and the list of prices to enter.
 */
public abstract class DishPriceCategoryBaseBinding extends ViewDataBinding {
    public final TextView countText;
    public final RecyclerView recyclerView;
    public final NGSingleLineView categoryView;
    public final TextView summaryText;
    @Nullable
    protected UpdatePriceFragment fragment;

    protected DishPriceCategoryBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView countText, RecyclerView recyclerView, NGSingleLineView categoryView, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.categoryView = categoryView;
        this.summaryText = summaryText;
    }

    public abstract void setPriceUpdater(@Nullable UpdatePriceFragment fragment);

    /**
     * The page sets itself as the handler: the same variable that setPriceUpdater binds.
     */
    public void setHandler(@Nullable UpdatePriceFragment handler) {
        setPriceUpdater(handler);
    }

    @Nullable
    public UpdatePriceFragment getHandler() {
        return fragment;
    }

    @NonNull
    public static DishPriceCategoryBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_unify_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
