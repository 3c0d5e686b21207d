/*
 * Holds the goods category shown by the ng_category_show_view layout and leaves to a concrete
 * subclass how setCategory stores it and refreshes the views. inflate and bind return the binding
 * the library registers for that layout. getCategory reads back whatever value was last stored in
 * the field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO;

/**
 * Binding of ng_category_show_view: one goods category's name as a browse line. The category is
 * the bound variable.
 */
public abstract class CategoryBaseBinding extends ViewDataBinding {

    /**
     * Marked Bindable so the layout's expressions can read it. It holds whatever setCategory last
     * stored and may be null.
     */
    @Bindable
    @Nullable
    protected GoodsCategoryBaseTO mCategory;

    protected CategoryBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCategory(@Nullable GoodsCategoryBaseTO category);

    @Nullable
    public GoodsCategoryBaseTO getCategory() {
        return mCategory;
    }

    @NonNull
    public static CategoryBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_category_show_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryBaseBinding bind(@NonNull View view) {
        return (CategoryBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_category_show_view);
    }
}
