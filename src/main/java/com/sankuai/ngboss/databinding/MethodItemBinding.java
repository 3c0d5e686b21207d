/*
 * Abstract holder for one method row inside a group; the four views come from the concrete binding
 * through the protected constructor, and inflate and bind resolve that binding through the default
 * component.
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
import com.sankuai.ngboss.ui.select.NGCheckBox;

/**
 * Binding of ng_dish_menu_batch_set_method_list_item_sub_layout, one method of a group: default check box, name, price change and the delete action.
 */
public abstract class MethodItemBinding extends ViewDataBinding {
    @NonNull
    public final NGCheckBox defaultCheckBox;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView deleteButton;

    /**
     * Order is check box, name, price, delete; the three TextViews share a type, so swapping two
     * would compile yet wire the wrong views.
     */
    protected MethodItemBinding(Object bindingComponent, View root, int localFieldCount, NGCheckBox defaultCheckBox, TextView nameText, TextView priceText, TextView deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.defaultCheckBox = defaultCheckBox;
        this.nameText = nameText;
        this.priceText = priceText;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static MethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the inflater then cannot attach, whatever attachToRoot says, and the
        // caller adds the view itself.
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_set_method_list_item_sub_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MethodItemBinding bind(@NonNull View view) {
        // The view must come from ng_dish_menu_batch_set_method_list_item_sub_layout for this cast
        // to hold.
        return (MethodItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_set_method_list_item_sub_layout);
    }
}
