/*
 * Base binding for one category row of the banquet menu list. It keeps the sort and name views as
 * final fields and a nullable category variable that the concrete subclass stores through
 * setCategory.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuCategoryTO;

/**
 * Binding for layout ng_dish_banquet_menu_second_category_item: a category row with its name and
 * the sort button.
 */
public abstract class BanquetMenuCategoryBindingBase extends ViewDataBinding {
    public final TextView sortView;
    public final TextView nameText;
    /**
     * Null until setCategory runs; getCategory returns it unchanged.
     */
    @Nullable
    protected BanquetMenuCategoryTO category;

    protected BanquetMenuCategoryBindingBase(Object bindingComponent, View root, int localFieldCount, TextView sortView, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.sortView = sortView;
        this.nameText = nameText;
    }

    public abstract void setCategory(@Nullable BanquetMenuCategoryTO category);

    @Nullable
    public BanquetMenuCategoryTO getCategory() {
        return category;
    }

    /**
     * Declared to return the concrete BanquetMenuCategoryBinding rather than this base.
     * inflateInternal's generic return casts the library's binding for the layout to that type.
     */
    @NonNull
    public static BanquetMenuCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_banquet_menu_second_category_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
