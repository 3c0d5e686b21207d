package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_add_spec_title, the title of a dish's spec list, included in the dish screens.
 */
public abstract class DishAddSpecTitleBinding extends ViewDataBinding {

    /** The box column title, shown while the dish's specs use boxes. */
    public final View boxColumn;

    protected DishAddSpecTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.boxColumn = root.findViewById(R.id.box_column);
    }

    @NonNull
    public static DishAddSpecTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_add_spec_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishAddSpecTitleBinding bind(@NonNull View view) {
        return (DishAddSpecTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_add_spec_title);
    }
}
