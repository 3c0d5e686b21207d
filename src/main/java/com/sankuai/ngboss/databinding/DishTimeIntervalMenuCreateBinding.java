/*
 * Wraps the time-interval menu form. Seventeen views come through the constructor, sixteen more
 * fields are second names for some of them, and the category tip is looked up by id. The one
 * bindable variable, timeInterval, is set through setTimeInterval or setFragment and read back
 * with getTimeInterval.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalMenuModifyFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelItem2;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Base binding of the time-interval menu form (ng_dish_time_interval_menu_create), bound to the
 * create or modify page (the timeInterval variable). The pages read some views under a second name:
 * nameInput is menuNameView, menuIdText menuCodeView, publishTypeText belongView, priceTypeLine and
 * priceTypeText priceSettingView, saleTimeLine and saleTimeLayout saleTimeView, saleTimeDetailLayout
 * priceTypeView (the sale-time detail rows), addDishButton and manageButton the manage-dish button,
 * dishRecycler and dishRecyclerView the list, typeLabels and menuTypeSelector the menu-type labels.
 */
public abstract class DishTimeIntervalMenuCreateBinding extends ViewDataBinding {

    /**
     * The first seventeen fields are the constructor's views in parameter order; enableSwitch,
     * scrollView, separatorView and menuTypeText have no second name.
     */
    public final TextView manageDishButton;
    public final TextView manageDishTitle;
    public final NGSingleLineEditView belongView;
    public final LinearLayout belongContainer;
    public final NGSingleLineEditView menuCodeView;
    public final LinearLayout menuCodeContainer;
    public final Button ensureButton;
    public final NGSingleLineEditView menuNameView;
    public final NGSwitchLineView enableSwitch;
    public final NGSingleLineView priceSettingView;
    public final ScrollView scrollView;
    public final LinearLayout priceTypeView;
    public final NGSingleLineView saleTimeView;
    public final View separatorView;
    /**
     * Typed with LabelItem2 while the constructor takes a raw LabelsView, so the item type is not
     * checked at compile time; callers must fill it with LabelItem2 items.
     */
    public final LabelsView<LabelItem2> typeLabels;
    public final TextView menuTypeText;
    public final RecyclerView dishRecycler;

    /**
     * Each field from here is assigned from a constructor view, not looked up anew, so it is the
     * same object as its source and final like it.
     */
    public final NGSingleLineEditView nameInput;
    public final NGSingleLineEditView menuIdText;
    public final LinearLayout menuIdLayout;
    public final NGSingleLineEditView publishTypeText;
    public final LinearLayout publishTypeLayout;
    public final NGSingleLineView priceTypeLine;
    public final NGSingleLineView priceTypeText;
    public final NGSingleLineView saleTimeLine;
    public final NGSingleLineView saleTimeLayout;
    public final LinearLayout saleTimeDetailLayout;
    public final TextView addDishButton;
    public final TextView manageButton;
    public final TextView dishSectionTitle;
    public final Button saveButton;
    public final RecyclerView dishRecyclerView;
    public final LabelsView<LabelItem2> menuTypeSelector;
    public final TextView categoryTipLayout;

    /**
     * Protected so that a subclass setter can store the page; it is what getTimeInterval returns,
     * and it is null before any set.
     */
    @Bindable
    protected TimeIntervalMenuModifyFragment timeInterval;

    /**
     * Several parameters share a type (three TextViews, three LinearLayouts and three
     * NGSingleLineEditViews), so only the caller's argument order keeps each field on its view.
     */
    protected DishTimeIntervalMenuCreateBinding(Object bindingComponent, View root, int localFieldCount,
            TextView manageDishButton, TextView manageDishTitle, NGSingleLineEditView belongView,
            LinearLayout belongContainer, NGSingleLineEditView menuCodeView, LinearLayout menuCodeContainer,
            Button ensureButton, NGSingleLineEditView menuNameView, NGSwitchLineView enableSwitch,
            NGSingleLineView priceSettingView, ScrollView scrollView, LinearLayout priceTypeView,
            NGSingleLineView saleTimeView, View separatorView, LabelsView typeLabels, TextView menuTypeText,
            RecyclerView dishRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.manageDishButton = manageDishButton;
        this.manageDishTitle = manageDishTitle;
        this.belongView = belongView;
        this.belongContainer = belongContainer;
        this.menuCodeView = menuCodeView;
        this.menuCodeContainer = menuCodeContainer;
        this.ensureButton = ensureButton;
        this.menuNameView = menuNameView;
        this.enableSwitch = enableSwitch;
        this.priceSettingView = priceSettingView;
        this.scrollView = scrollView;
        this.priceTypeView = priceTypeView;
        this.saleTimeView = saleTimeView;
        this.separatorView = separatorView;
        this.typeLabels = typeLabels;
        this.menuTypeText = menuTypeText;
        this.dishRecycler = dishRecycler;
        this.nameInput = menuNameView;
        this.menuIdText = menuCodeView;
        this.menuIdLayout = menuCodeContainer;
        this.publishTypeText = belongView;
        this.publishTypeLayout = belongContainer;
        this.priceTypeLine = priceSettingView;
        this.priceTypeText = priceSettingView;
        this.saleTimeLine = saleTimeView;
        this.saleTimeLayout = saleTimeView;
        this.saleTimeDetailLayout = priceTypeView;
        // addDishButton and manageButton both point at manageDishButton. A view holds a single
        // click listener, so a listener set through one name replaces the one set through the
        // other.
        this.addDishButton = manageDishButton;
        this.manageButton = manageDishButton;
        this.dishSectionTitle = manageDishTitle;
        this.saveButton = ensureButton;
        this.dishRecyclerView = dishRecycler;
        this.menuTypeSelector = typeLabels;
        // findViewById runs once here and gives null when the layout lacks
        // ng_time_menu_category_tip; the result is stored as a TextView, so a view of another type
        // under that id would throw ClassCastException.
        this.categoryTipLayout = root.findViewById(R.id.ng_time_menu_category_tip);
    }

    public abstract void setTimeInterval(@Nullable TimeIntervalMenuModifyFragment timeInterval);

    @Nullable
    public TimeIntervalMenuModifyFragment getTimeInterval() {
        return timeInterval;
    }

    /** The pages bind themselves under this name. */
    public void setFragment(@Nullable TimeIntervalMenuModifyFragment fragment) {
        // Delegates to setTimeInterval, so both names write the one timeInterval variable that
        // getTimeInterval reads.
        setTimeInterval(fragment);
    }
}
