/*
 * Abstract holder for one selectable method row; inflate and bind go through the data-binding
 * runtime with the default component, which builds the concrete binding for this layout and hands
 * the three views to the protected constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_menu_batch_method_select_item, one method in the batch method selection: its check box, name and price.
 */
public abstract class MenuBatchMethodSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final TextView tvMethodName;
    @NonNull
    public final TextView tvPrice;

    protected MenuBatchMethodSelectItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox cbSelect, TextView tvMethodName, TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.cbSelect = cbSelect;
        this.tvMethodName = tvMethodName;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static MenuBatchMethodSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through; with a null root the inflater cannot attach, and the
        // caller must add the view itself.
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_method_select_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuBatchMethodSelectItemBinding bind(@NonNull View view) {
        // The view must come from ng_dish_menu_batch_method_select_item for this cast to hold.
        return (MenuBatchMethodSelectItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_method_select_item);
    }
}
