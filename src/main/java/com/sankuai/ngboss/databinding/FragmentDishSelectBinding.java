/*
 * Finds the dish picker's views by id once and keeps them in final fields on a ViewDataBinding
 * that binds no variables. The fields cover the filter bar, the state view, the custom dish menu
 * and the bottom selection bar. The confirm button can be reached under two field names that hold
 * the same object. The rebind hooks are empty, so the screen sets counts, checked state and
 * visibility on the fields itself. Build an instance with inflate, or with bind for a view already
 * inflated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishMenuView;

import com.sankuai.ngboss.R;

/**
 * Binding of fragment_dish_select (no variables): the dish picker: the filter bar (text, clear), the state view (image, text, reload), the menu, and the bottom bar (select all, selected count with its arrows, next and confirm).
 */
public class FragmentDishSelectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ngDishScreenTitle;
    @NonNull
    public final TextView ngDishScreenText;
    @NonNull
    public final TextView ngDishScreenClear;
    @NonNull
    public final LinearLayout ngStateLayout;
    @NonNull
    public final ImageView ngStateImage;
    @NonNull
    public final TextView ngStateText;
    @NonNull
    public final TextView ngStateButton;
    /**
     * Found by id like the others, so the layout must declare this view as a DishMenuView;
     * otherwise the generic findViewById cast throws ClassCastException.
     */
    @NonNull
    public final DishMenuView ngDishMenu;
    @NonNull
    public final CheckBox ngCbSelectAll;
    @NonNull
    public final LinearLayout ngLlSelected;
    @NonNull
    public final TextView ngTvSelectedCount;
    @NonNull
    public final ImageView ngIvUp;
    @NonNull
    public final ImageView ngIvDown;
    @NonNull
    public final TextView ngTvNext;
    /**
     * Read from confirm_button; btnConfirm points at the same view.
     */
    @NonNull
    public final TextView confirmButton;
    /** The confirm button under the name the batch pickers use. */
    @NonNull
    public final TextView btnConfirm;

    /**
     * No observable fields, hence 0. Every view comes from a plain findViewById, so a missing id
     * gives a null field.
     */
    protected FragmentDishSelectBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ngDishScreenTitle = root.findViewById(R.id.ng_dish_screen_title);
        ngDishScreenText = root.findViewById(R.id.ng_dish_screen_text);
        ngDishScreenClear = root.findViewById(R.id.ng_dish_screen_clear);
        ngStateLayout = root.findViewById(R.id.ng_state_layout);
        ngStateImage = root.findViewById(R.id.ng_state_image);
        ngStateText = root.findViewById(R.id.ng_state_text);
        ngStateButton = root.findViewById(R.id.ng_state_button);
        ngDishMenu = root.findViewById(R.id.ng_dish_menu);
        ngCbSelectAll = root.findViewById(R.id.ng_cb_select_all);
        ngLlSelected = root.findViewById(R.id.ng_ll_selected);
        ngTvSelectedCount = root.findViewById(R.id.ng_tv_selected_count);
        ngIvUp = root.findViewById(R.id.ng_iv_up);
        ngIvDown = root.findViewById(R.id.ng_iv_down);
        ngTvNext = root.findViewById(R.id.ng_tv_next);
        confirmButton = root.findViewById(R.id.confirm_button);
        // An alias rather than a second lookup: a listener or text set through either name lands
        // on the one button, and the two names can never disagree.
        btnConfirm = confirmButton;
    }

    @NonNull
    public static FragmentDishSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching false keeps the returned view as the layout root that the lookups need; with
        // true, the inflater would hand back parent. The view is added to parent afterwards only
        // if asked and only if parent is non-null.
        View root = inflater.inflate(R.layout.fragment_dish_select, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDishSelectBinding bind(@NonNull View root) {
        // No layout check is made: any view is wrapped and searched.
        return new FragmentDishSelectBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is turned down.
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
