/*
 * Abstract binding for the method settings screen, exposing seven views: the multi-select switch,
 * the required check box, the group container, two add buttons, the empty view and the confirm
 * button. The concrete subclass supplies them through the constructor, and inflate and bind both
 * resolve it through the default component for the same layout, so a view passed to bind must come
 * from that layout.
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
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.select.NGCheckBox;

/**
 * Binding of ng_dish_menu_batch_set_method_list_fragment, the method settings of a dish: multi-select switch, required check box, the method groups, add and confirm buttons and the empty view.
 */
public abstract class MethodSettingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final NGSwitchLineView multiSwitch;
    @NonNull
    public final NGCheckBox requiredCheckBox;
    @NonNull
    public final LinearLayout methodContainer;
    @NonNull
    public final TextView addButton;
    @NonNull
    public final LinearLayout emptyView;
    /**
     * addButton and emptyAddButton are distinct views, so a listener set on one does not cover the
     * other.
     */
    @NonNull
    public final TextView emptyAddButton;
    @NonNull
    public final TextView confirmButton;

    /**
     * Seven views in a fixed order; the two LinearLayouts and three TextViews share types, so a
     * swapped argument would still compile.
     */
    protected MethodSettingFragmentBinding(Object bindingComponent, View root, int localFieldCount, NGSwitchLineView multiSwitch, NGCheckBox requiredCheckBox, LinearLayout methodContainer, TextView addButton, LinearLayout emptyView, TextView emptyAddButton, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.multiSwitch = multiSwitch;
        this.requiredCheckBox = requiredCheckBox;
        this.methodContainer = methodContainer;
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.emptyAddButton = emptyAddButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static MethodSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_set_method_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MethodSettingFragmentBinding bind(@NonNull View view) {
        return (MethodSettingFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_set_method_list_fragment);
    }
}
