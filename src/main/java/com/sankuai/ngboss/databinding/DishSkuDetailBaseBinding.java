/*
 * Wraps one spec of the read-only dish page, exposing its two box rows and two bindable values,
 * the SKU and its number. Both values are set through abstract setters that a subclass implements.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;

/**
 * Binding for layout ng_dish_spec_browse_item, one spec of the read-only dish page: its rows, and
 * the box rows.
 */
public abstract class DishSkuDetailBaseBinding extends ViewDataBinding {
    public final BrowseSingleLineView boxNumRow;
    public final BrowseSingleLineView boxSelectRow;
    @Bindable
    protected DishSkuTO dishSku;
    /**
     * Boxed Integer, so it can be null before setSpecNum runs or when a caller passes null; the
     * layout expressions must cope with that.
     */
    @Bindable
    protected Integer specNum;

    /**
     * Stores just the two box rows; both bindable values start as null.
     */
    protected DishSkuDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, BrowseSingleLineView boxNumRow,
            BrowseSingleLineView boxSelectRow) {
        super(bindingComponent, root, localFieldCount);
        this.boxNumRow = boxNumRow;
        this.boxSelectRow = boxSelectRow;
    }

    public abstract void setDishSku(DishSkuTO dishSku);

    /** The spec's number on the page, from 1. */
    public abstract void setSpecNum(Integer specNum);

    public static DishSkuDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates ng_dish_spec_browse_item via AppResources.LayoutIds with the default component,
        // typed to this class by the explicit argument.
        return ViewDataBinding.<DishSkuDetailBaseBinding>inflateInternal(inflater, AppResources.LayoutIds.ng_dish_spec_browse_item,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
