/*
 * Keeps the single text view of a combo group line and offers two entry points through the default
 * binding component: inflate for new views and bind for views already inflated. A subclass
 * supplies the view through the constructor.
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

/**
 * Binding of ng_dish_combo_group_linear_item, a combo group's line in the combo group list: its text.
 */
public abstract class ComboGroupLinearItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupText;

    protected ComboGroupLinearItemBinding(Object bindingComponent, View root, int localFieldCount, TextView groupText) {
        // The superclass keeps the root and sizes its observed-field table from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.groupText = groupText;
    }

    @NonNull
    public static ComboGroupLinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_group_linear_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComboGroupLinearItemBinding bind(@NonNull View view) {
        // bind expects a view tree from this same layout, since the result is cast to this type.
        return (ComboGroupLinearItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_group_linear_item);
    }
}
