/*
 * Base binding for the ng_time_interval_settings layout. It holds twelve final view references
 * handed in by the subclass constructor, a bindable TimeMultiPeriodSettingsViewModel, and inflate
 * helpers that return this type. setViewModel is abstract, so each subclass decides how the view
 * model drives the views and marks its own dirty state. getViewModel returns whatever was last
 * stored in the protected field, or null if nothing was stored.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel.TimeMultiPeriodSettingsViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class TimeIntervalSettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout periodLayout;
    @NonNull
    public final NGSingleLineView dateLine;
    @NonNull
    public final TextView periodTitle;
    @NonNull
    public final LinearLayout weekRow;
    @NonNull
    public final TextView excludeAddButton;
    @NonNull
    public final TextView forceAddButton;
    @NonNull
    public final NGSingleLineView weekLine;
    @NonNull
    public final LinearLayout timesLayout;
    @NonNull
    public final TextView addTimeButton;
    @NonNull
    public final RelativeLayout excludePeriodRow;
    @NonNull
    public final LinearLayout forcePeriodLayout;
    @NonNull
    public final TextView hintText;
    /**
     * Protected so the subclass setter can store it; null until setViewModel is called.
     */
    @Bindable
    protected TimeMultiPeriodSettingsViewModel viewModel;

    protected TimeIntervalSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout periodLayout
            , NGSingleLineView dateLine
            , TextView periodTitle
            , LinearLayout weekRow
            , TextView excludeAddButton
            , TextView forceAddButton
            , NGSingleLineView weekLine
            , LinearLayout timesLayout
            , TextView addTimeButton
            , RelativeLayout excludePeriodRow
            , LinearLayout forcePeriodLayout
            , TextView hintText) {
        // Fields take the constructor parameters in order, so a subclass must pass its views in
        // exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.periodLayout = periodLayout;
        this.dateLine = dateLine;
        this.periodTitle = periodTitle;
        this.weekRow = weekRow;
        this.excludeAddButton = excludeAddButton;
        this.forceAddButton = forceAddButton;
        this.weekLine = weekLine;
        this.timesLayout = timesLayout;
        this.addTimeButton = addTimeButton;
        this.excludePeriodRow = excludePeriodRow;
        this.forcePeriodLayout = forcePeriodLayout;
        this.hintText = hintText;
    }

    @NonNull
    public static TimeIntervalSettingsBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimeIntervalSettingsBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // The cast assumes the binding made for ng_time_interval_settings extends this class.
        return (TimeIntervalSettingsBaseBinding) ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_time_interval_settings, root, attachToRoot, bindingComponent);
    }

    /**
     * The implementation in TimeIntervalSettingsViewBinding stores the value in viewModel, sets
     * its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable TimeMultiPeriodSettingsViewModel viewModel);

    @Nullable
    public TimeMultiPeriodSettingsViewModel getViewModel() {
        return viewModel;
    }

}
