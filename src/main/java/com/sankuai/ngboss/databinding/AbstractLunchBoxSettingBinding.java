/*
 * Declares the views and two variables of a data binding for the lunch box sale settings: the
 * LunchBoxSaleFragment as presenter and a DishLunchBoxViewModel, each with a setter that a
 * concrete subclass implements. Three extra fields are second names that the constructor points at
 * views it already receives, so code using either name reaches the same objects. setHandler
 * forwards to setPresenter, so both names lead to one variable.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.LunchBoxSaleFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;

/**
 * Binding for layout ng_dish_lunch_box_setting: whether dishes sell with a lunch box, which box,
 * how many and how it is charged. The page names three of its views in its own words (saleSwitch,
 * lunchBoxLayout, lunchBoxName): those are the same views as the bound ones.
 */
public abstract class AbstractLunchBoxSettingBinding extends ViewDataBinding {
    public final NGSingleLineView selectLunchBoxLine;
    public final NgSingleLineNumView boxCountLine;
    public final LinearLayout boxChargeLayout;
    public final NGSwitchLineView saleStateSwitch;
    public final NGSwitchLineView chargeTypeSwitch;
    public final Button actionButton;
    public final LinearLayout save;
    public final NGSwitchLineView saleSwitch;
    public final LinearLayout lunchBoxLayout;
    public final NGSingleLineView lunchBoxName;
    /**
     * Starts null until setPresenter or setHandler is called.
     */
    @Nullable
    protected LunchBoxSaleFragment presenter;
    @Nullable
    protected DishLunchBoxViewModel viewModel;

    /**
     * Only seven views are passed in; the three alias fields take no parameters of their own.
     */
    protected AbstractLunchBoxSettingBinding(Object bindingComponent, View root, int localFieldCount,
            NGSingleLineView selectLunchBoxLine, NgSingleLineNumView boxCountLine, LinearLayout boxChargeLayout,
            NGSwitchLineView saleStateSwitch, NGSwitchLineView chargeTypeSwitch, Button actionButton,
            LinearLayout save) {
        super(bindingComponent, root, localFieldCount);
        this.selectLunchBoxLine = selectLunchBoxLine;
        this.boxCountLine = boxCountLine;
        this.boxChargeLayout = boxChargeLayout;
        this.saleStateSwitch = saleStateSwitch;
        this.chargeTypeSwitch = chargeTypeSwitch;
        this.actionButton = actionButton;
        this.save = save;
        // Each alias is assigned from the same argument as its source, so saleSwitch is
        // saleStateSwitch, lunchBoxLayout is boxChargeLayout and lunchBoxName is
        // selectLunchBoxLine. Changing a view through one name therefore shows under the other.
        this.saleSwitch = saleStateSwitch;
        this.lunchBoxLayout = boxChargeLayout;
        this.lunchBoxName = selectLunchBoxLine;
    }

    public abstract void setPresenter(@Nullable LunchBoxSaleFragment presenter);

    public abstract void setViewModel(@Nullable DishLunchBoxViewModel viewModel);

    /**
     * The page sets itself as the handler: the same variable that setPresenter binds.
     */
    public void setHandler(@Nullable LunchBoxSaleFragment handler) {
        // Has the same effect as calling setPresenter with the same argument, including null.
        setPresenter(handler);
    }

    @NonNull
    public static AbstractLunchBoxSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating through the binding library returns the concrete subclass for this layout.
        return inflateInternal(inflater, R.layout.ng_dish_lunch_box_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
