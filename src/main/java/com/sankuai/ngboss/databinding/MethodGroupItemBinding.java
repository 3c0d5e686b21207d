/*
 * Abstract holder for one method group: it exposes the group name, the default tip and the
 * container for its methods, which the concrete binding created by the runtime for this layout
 * passes in through the protected constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_menu_batch_set_method_list_item_layout, one method group of the method settings: its name, the default tip and its methods.
 */
public abstract class MethodGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView defaultTipView;
    @NonNull
    public final LinearLayout itemContainer;

    protected MethodGroupItemBinding(Object bindingComponent, View root, int localFieldCount, TextView groupNameText, TextView defaultTipView, LinearLayout itemContainer) {
        // localFieldCount is forwarded unchanged, and the three views are stored as given, with no
        // lookup or null check.
        super(bindingComponent, root, localFieldCount);
        this.groupNameText = groupNameText;
        this.defaultTipView = defaultTipView;
        this.itemContainer = itemContainer;
    }

    @NonNull
    public static MethodGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_set_method_list_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MethodGroupItemBinding bind(@NonNull View view) {
        // Uses the default component like inflate; the view must come from this layout for the
        // cast to succeed.
        return (MethodGroupItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_set_method_list_item_layout);
    }
}
