/*
 * Abstract base for the endpoint setting item binding. It holds the single-line view and the
 * current EndPointSetting, and leaves storing a new item to a subclass's setItem.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding for layout ng_dish_display_category_setting_item: one endpoint and the category group it
 * shows.
 */
public abstract class DishDisplayCategorySettingItemBindingBase extends ViewDataBinding {
    /**
     * Assigned once from the constructor argument and never reassigned.
     */
    public final NGSingleLineView settingLine;
    @Nullable
    protected EndPointSetting item;

    /**
     * localFieldCount is passed straight to the base class as the number of observable local
     * fields.
     */
    protected DishDisplayCategorySettingItemBindingBase(Object bindingComponent, View root, int localFieldCount, NGSingleLineView settingLine) {
        super(bindingComponent, root, localFieldCount);
        this.settingLine = settingLine;
    }

    public abstract void setItem(@Nullable EndPointSetting item);

    @Nullable
    public EndPointSetting getItem() {
        return item;
    }

    @NonNull
    public static DishDisplayCategorySettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic inflateInternal result is returned as DishDisplayCategorySettingItemBinding,
        // so the binding created for this layout must be of that type, or a ClassCastException
        // follows.
        return inflateInternal(inflater, R.layout.ng_dish_display_category_setting_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
