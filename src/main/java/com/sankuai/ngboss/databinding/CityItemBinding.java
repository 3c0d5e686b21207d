/*
 * Holds the three views of a city row, a check box, a name text and the row container, each set
 * once by the constructor. Instances come from inflate or bind, which have the data-binding
 * library build the binding for the city item layout with the default component.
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
import com.sankuai.ngboss.ui.select.NGCheckBox;

/**
 * Binding of ng_city_item, one city in the store city list: its check box, name and the clickable row.
 */
public abstract class CityItemBinding extends ViewDataBinding {
    @NonNull
    public final NGCheckBox checkBox;
    @NonNull
    public final TextView cityNameText;
    @NonNull
    public final LinearLayout itemContent;

    /**
     * The concrete binding supplies the views it mapped from the inflated tree.
     */
    protected CityItemBinding(Object bindingComponent, View root, int localFieldCount, NGCheckBox checkBox, TextView cityNameText, LinearLayout itemContent) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.cityNameText = cityNameText;
        this.itemContent = itemContent;
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new row is added to root; with false, root is used only for
        // layout params.
        return inflateInternal(inflater, R.layout.ng_city_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CityItemBinding bind(@NonNull View view) {
        return (CityItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_city_item);
    }
}
