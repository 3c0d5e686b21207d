/*
 * Builds the time-menu dish list binding by hand: the constructor finds six views by id and wires
 * the three buttons to a page held in a field. Clicks do nothing until setFragment supplies a
 * page, or after the page is set to null. The ViewDataBinding hooks are empty because no layout
 * variables exist.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.DishTimeIntervalFragment;

/**
 * Binds ng_dish_time_interval_dish_list, a time menu's dishes with their prices: the list or the
 * empty view, and the add-dish, sync-price and confirm buttons, which call the page set with
 * setFragment.
 */
public class DishTimeIntervalDishListBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final RecyclerView dishRecycler;
    @NonNull
    public final TextView addDishButton;
    @NonNull
    public final TextView syncButton;
    @NonNull
    public final TextView confirmButton;

    private DishTimeIntervalFragment fragment;

    protected DishTimeIntervalDishListBinding(@NonNull View root) {
        // Passes a null binding component and zero local fields, since no layout expression or
        // observable field is tracked.
        super(null, root, 0);
        // Each id must exist in the layout: the three buttons get listeners right away with no
        // null check, so an absent id fails here.
        emptyView = root.findViewById(R.id.time_dish_empty);
        contentLayout = root.findViewById(R.id.time_dish_content);
        dishRecycler = root.findViewById(R.id.time_dish_recycler);
        addDishButton = root.findViewById(R.id.time_dish_add);
        syncButton = root.findViewById(R.id.time_dish_sync);
        confirmButton = root.findViewById(R.id.time_dish_confirm);
        // The lambdas read fragment at click time, not at construction, so a page set later still
        // receives clicks.
        addDishButton.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.onAddDishClick(v);
            }
        });
        syncButton.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.showSyncDialog();
            }
        });
        confirmButton.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.onConfirmClick(v);
            }
        });
    }

    @NonNull
    public static DishTimeIntervalDishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so that the call always returns the new view rather
        // than root; root still supplies the layout parameters.
        View view = inflater.inflate(R.layout.ng_dish_time_interval_dish_list, root, false);
        // Adds the view by hand only when asked and when root exists; a null root with
        // attachToRoot true leaves the view detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DishTimeIntervalDishListBinding(view);
    }

    public void setFragment(@Nullable DishTimeIntervalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With no variables, these hooks have nothing to invalidate, track or execute.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
