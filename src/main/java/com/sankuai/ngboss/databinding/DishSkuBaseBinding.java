/*
 * Wraps one spec row layout, exposing its box container and a single bindable SKU object that the
 * layout's expressions read. A caller inflates it, then passes the row's DishSkuTO through
 * setDishSku, which a subclass implements.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;

/**
 * Binding for layout ng_dish_add_spec_cell, one spec row of the dish page: its name, prices and
 * box.
 */
public abstract class DishSkuBaseBinding extends ViewDataBinding {
    public final LinearLayout llDishBox;
    @Bindable
    protected DishSkuTO mDishSku;

    protected DishSkuBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llDishBox) {
        super(bindingComponent, root, localFieldCount);
        this.llDishBox = llDishBox;
    }

    public abstract void setDishSku(DishSkuTO dishSku);

    public static DishSkuBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument fixes inflateInternal's generic result to this class, so no
        // cast is needed.
        return ViewDataBinding.<DishSkuBaseBinding>inflateInternal(inflater, AppResources.LayoutIds.ng_dish_add_spec_cell, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
