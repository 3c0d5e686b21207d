/*
 * Base binding for a category row that exposes its delete icon and holds one bindable category.
 * The generated subclass implements setCategory, and inflate builds that subclass from the layout
 * and the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO;

/**
 * Binding for layout ng_category_item_view: a category row of a campaign's scope, with its delete
 * icon.
 */
public abstract class BaseGoodsCategoryItemBinding extends ViewDataBinding {
    public final ImageView ngDelete;
    /**
     * Marked bindable so the generated subclass can refresh the row when it changes. It is null
     * until something assigns it.
     */
    @Bindable
    protected GoodsCategoryBaseTO category;

    protected BaseGoodsCategoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ngDelete) {
        super(bindingComponent, root, localFieldCount);
        this.ngDelete = ngDelete;
    }

    public abstract void setCategory(GoodsCategoryBaseTO category);

    /**
     * Returns the field as held, without starting a rebind.
     */
    public GoodsCategoryBaseTO getCategory() {
        return category;
    }

    /**
     * The library picks the concrete subclass for this layout and returns it typed as this base.
     * With attachToRoot true the row is added to root.
     */
    public static BaseGoodsCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseGoodsCategoryItemBinding>inflateInternal(inflater,
                AppResources.LayoutIds.ng_category_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
