/*
 * Exposes the sale-status row, start-time row, divider, bottom bar and save button of the batch
 * sale-state page, each row and the button under two field names. It also holds the page as
 * presenter and a SetSaleStateViewModel as bindable variables that subclass setters fill.
 * setFragment forwards to setPresenter, so both names set the same variable. The inflate overload
 * without a component delegates to the deprecated one with the default component, which casts the
 * binding inflateInternal builds.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updatesalestate.SetSaleStateFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SetSaleStateViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Base binding for ng_dish_menu_batch_update_sale_state_fragment: the sale-status and start-time
 * rows, the divider and the bottom save button; SaleStateBinding binds them.
 */
public abstract class SaleStateBaseBinding extends ViewDataBinding {
    public final NGSingleLineView saleStatusView;
    public final NGSingleLineView startTimeView;
    public final View divider;
    public final LinearLayout ngBottomButton;
    public final Button ngSave;
    /** The page reads the same rows and button under these names. */
    public final NGSingleLineView tvSaleState;
    public final NGSingleLineView tvSaleDate;
    public final Button btnSubmit;

    @Bindable
    protected SetSaleStateFragment presenter;
    @Bindable
    protected SetSaleStateViewModel viewModel;

    protected SaleStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NGSingleLineView saleStatusView, NGSingleLineView startTimeView, View divider,
            LinearLayout ngBottomButton, Button ngSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saleStatusView = saleStatusView;
        this.startTimeView = startTimeView;
        this.divider = divider;
        this.ngBottomButton = ngBottomButton;
        this.ngSave = ngSave;
        // The aliases take the same instances assigned above, so tvSaleState == saleStatusView,
        // tvSaleDate == startTimeView and btnSubmit == ngSave; a listener or text set through
        // either name lands on the same view.
        this.tvSaleState = saleStatusView;
        this.tvSaleDate = startTimeView;
        this.btnSubmit = ngSave;
    }

    public abstract void setPresenter(SetSaleStateFragment presenter);

    public abstract void setViewModel(SetSaleStateViewModel viewModel);

    /** The page hands itself in as the presenter under this name. */
    public void setFragment(SetSaleStateFragment fragment) {
        // Routes through the abstract setter, so whatever the subclass does in setPresenter, such
        // as marking the variable dirty, also happens for this name.
        setPresenter(fragment);
    }

    public static SaleStateBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SaleStateBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout maps to a binding of another type.
        return (SaleStateBaseBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_dish_menu_batch_update_sale_state_fragment, root, attachToRoot, component);
    }
}
