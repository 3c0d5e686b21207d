/*
 * Base binding for the time menu detail layout. It holds the switch row container, the on/off
 * switch, the dish RecyclerView and the title TextView, and gives each of the last three a second
 * name. A subclass implements setMenuDetail, which takes in the menu detail, and either getter
 * reads it back. inflate builds the layout with the default binding component and returns the
 * generated binding typed as DishTimeIntervalMenuDetailBinding.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDetailTO;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Binding for layout ng_dish_time_interval_menu_detail: a time menu's detail (name, id, sale time,
 * excluded and forced dates), the switch that turns it on, and its dish list.
 */
public abstract class TimeMenuDetailBindingBase extends ViewDataBinding {
    public final LinearLayout ngSwitchContainer;
    public final NGSwitchLineView enableSwitch;
    public final RecyclerView ngTimeIntervalMenuCreateRcv;
    public final TextView title;
    /** The page's names for the switch, the dish list and the list title. */
    public final NGSwitchLineView editSwitch;
    public final RecyclerView priceList;
    public final TextView countTitle;
    /**
     * Both getters read this field. Nothing in this class assigns it, so it stays null until the
     * subclass's setMenuDetail stores a detail.
     */
    @Nullable
    protected TimeMenuDetailTO menuDetail;

    /**
     * Each alias field is set to the very same object as its partner: editSwitch to enableSwitch,
     * priceList to the RecyclerView, countTitle to title. Listeners or text set through either
     * name land on one view.
     */
    protected TimeMenuDetailBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout ngSwitchContainer,
            NGSwitchLineView enableSwitch, RecyclerView ngTimeIntervalMenuCreateRcv, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.ngSwitchContainer = ngSwitchContainer;
        this.enableSwitch = enableSwitch;
        this.ngTimeIntervalMenuCreateRcv = ngTimeIntervalMenuCreateRcv;
        this.title = title;
        this.editSwitch = enableSwitch;
        this.priceList = ngTimeIntervalMenuCreateRcv;
        this.countTitle = title;
    }

    public abstract void setMenuDetail(@Nullable TimeMenuDetailTO menuDetail);

    /**
     * Only forwards to setMenuDetail, so both setter names run the same binding logic.
     */
    public void setDetail(@Nullable TimeMenuDetailTO detail) {
        setMenuDetail(detail);
    }

    /**
     * Reads the same field as getMenuDetail, so the two getters can never disagree.
     */
    @Nullable
    public TimeMenuDetailTO getDetail() {
        return menuDetail;
    }

    @Nullable
    public TimeMenuDetailTO getMenuDetail() {
        return menuDetail;
    }

    /**
     * The generic inflateInternal result is cast to the declared return type. If the binding made
     * for this layout were of another class, this line would throw ClassCastException.
     */
    @NonNull
    public static DishTimeIntervalMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_time_interval_menu_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
