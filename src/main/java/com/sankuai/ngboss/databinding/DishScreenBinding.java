/*
 * Gives typed access to the dish filter layout's views: a title, four label groups, two price
 * fields and two buttons. It also carries the page that the layout expressions read as handler.
 * Instances come from inflate or bind. setHandler, implemented by a subclass, fills mHandler,
 * which getHandler returns and which stays null until then.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.screen.DishScreenFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;

/**
 * Binding of ng_dish_screen_fragment, the dish filter: publish scope, spec, attribute and sale status labels, the price range and the reset and confirm buttons.
 */
public abstract class DishScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView publishScopeTitle;
    @NonNull
    public final LabelsView publishScopeLabels;
    @NonNull
    public final LabelsView specLabels;
    @NonNull
    public final LabelsView attributeLabels;
    @NonNull
    public final LabelsView statusLabels;
    /**
     * The price range lives only as text in these two fields; nothing in this class parses the
     * bounds or checks that the minimum is below the maximum.
     */
    @NonNull
    public final EditText minPriceEdit;
    @NonNull
    public final EditText maxPriceEdit;
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final TextView confirmButton;

    /**
     * Null until setHandler runs; getHandler returns it with no fallback, so callers must handle
     * null.
     */
    @Nullable
    protected DishScreenFragment mHandler;

    protected DishScreenBinding(Object bindingComponent, View root, int localFieldCount, TextView publishScopeTitle, LabelsView publishScopeLabels, LabelsView specLabels, LabelsView attributeLabels, LabelsView statusLabels, EditText minPriceEdit, EditText maxPriceEdit, TextView resetButton, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.publishScopeTitle = publishScopeTitle;
        this.publishScopeLabels = publishScopeLabels;
        this.specLabels = specLabels;
        this.attributeLabels = attributeLabels;
        this.statusLabels = statusLabels;
        this.minPriceEdit = minPriceEdit;
        this.maxPriceEdit = maxPriceEdit;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setHandler(@Nullable DishScreenFragment handler);

    @Nullable
    public DishScreenFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static DishScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_screen_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishScreenBinding bind(@NonNull View view) {
        // Expects a view inflated from ng_dish_screen_fragment, matching the layout id passed
        // here, so that the returned binding can be cast to this type.
        return (DishScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_screen_fragment);
    }
}
