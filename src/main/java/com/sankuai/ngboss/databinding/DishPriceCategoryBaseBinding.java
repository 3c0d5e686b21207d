/*
 * Holds the views of the batch unify-price layout: the category line, its dish count, a star
 * beside the title, and the dish list, all handed in by a subclass. The only bound value is the
 * price update page, kept in fragment. setPriceUpdater is left to the subclass, and inflate takes
 * the layout id from AppResources.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updateprice.UpdatePriceFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding for layout ng_dish_menu_batch_unify_price: the category to set one price for, its dish
 * count and the dishes.
 */
public abstract class DishPriceCategoryBaseBinding extends ViewDataBinding {
    public final TextView dishNum;
    public final RecyclerView ngDishMenuBatchRecyclerView;
    public final NGSingleLineView categoryView;
    public final TextView titleStar;
    @Bindable
    protected UpdatePriceFragment fragment;

    protected DishPriceCategoryBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView dishNum,
            RecyclerView ngDishMenuBatchRecyclerView, NGSingleLineView categoryView, TextView titleStar) {
        // localFieldCount is the number of observable fields the base binding tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.dishNum = dishNum;
        this.ngDishMenuBatchRecyclerView = ngDishMenuBatchRecyclerView;
        this.categoryView = categoryView;
        this.titleStar = titleStar;
    }

    /**
     * Implemented by the subclass, which stores the page in fragment and schedules a rebind.
     */
    public abstract void setPriceUpdater(UpdatePriceFragment priceUpdater);

    public static DishPriceCategoryBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument fixes the binding type to DishPriceCategoryBaseBinding, and
        // the layout id is read from AppResources.LayoutIds.
        return ViewDataBinding.<DishPriceCategoryBaseBinding>inflateInternal(inflater,
                AppResources.LayoutIds.ng_dish_menu_batch_unify_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
