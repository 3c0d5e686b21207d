/*
 * Abstract holder for the read-only combo screen. It keeps the two group lists, the expandable
 * section and its toggle, and it declares setters for the form, the event-handling fragment and
 * the view model. Its inflate and bind methods return the concrete class through the default
 * binding component. Nothing here reads the variables or wires the toggle; that is left to the
 * implementing class and to callers.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;

/**
 * Binding of ng_dish_combo_browse_fragment: a combo read-only, its fixed and optional groups, and
 * the more-info section that opens and closes.
 */
public abstract class DishComboBrowseBinding extends ViewDataBinding {
    /**
     * These are two separate RecyclerViews. Each needs its own adapter and layout manager from the
     * caller before it shows any row.
     */
    @NonNull
    public final RecyclerView fixedGroupList;
    @NonNull
    public final RecyclerView optionalGroupList;
    @NonNull
    public final LinearLayout expandedLayout;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final BrowseSingleLineView mMinAmount;
    @NonNull
    public final TextView mMoreInfo;
    @NonNull
    public final TextView mToggleView;

    /**
     * None of the three variables is assigned in this class, so they stay null until written from
     * outside. How the abstract setters store them is decided by the implementing class.
     */
    @Nullable
    protected DishComboForm mComboModel;
    @Nullable
    protected DishComboFragment mEventHandler;
    @Nullable
    protected DishComboViewModel mViewModel;

    protected DishComboBrowseBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView fixedGroupList, RecyclerView optionalGroupList, LinearLayout expandedLayout,
            ScrollView mboundView0, BrowseSingleLineView mMinAmount, TextView mMoreInfo, TextView mToggleView) {
        super(bindingComponent, root, localFieldCount);
        this.fixedGroupList = fixedGroupList;
        this.optionalGroupList = optionalGroupList;
        this.expandedLayout = expandedLayout;
        this.mboundView0 = mboundView0;
        this.mMinAmount = mMinAmount;
        this.mMoreInfo = mMoreInfo;
        this.mToggleView = mToggleView;
    }

    public abstract void setComboModel(@Nullable DishComboForm comboModel);

    public abstract void setEventHandler(@Nullable DishComboFragment eventHandler);

    public abstract void setViewModel(@Nullable DishComboViewModel viewModel);

    /**
     * This returns the concrete class typed as this base. With attachToRoot false the tree stays
     * unattached, and root only gives layout parameters.
     */
    @NonNull
    public static DishComboBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_browse_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is valid only for a view inflated from ng_dish_combo_browse_fragment. The binding
     * mapper picks the class for that layout, and the result is cast here.
     */
    @NonNull
    public static DishComboBrowseBinding bind(@NonNull View view) {
        return (DishComboBrowseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_browse_fragment);
    }
}
