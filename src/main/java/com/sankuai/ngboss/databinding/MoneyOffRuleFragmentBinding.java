/*
 * Binding base for the money-off rule screen. It exposes the save container, the rule
 * RecyclerView, the save button and a spacer, and keeps one bindable MoneyOffRuleViewModel.
 * inflate builds the layout through ViewDataBinding.inflateInternal.
 * MoneyOffRuleFragmentBindingImpl implements setViewModel and connects the save button to the view
 * model.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleViewModel;

public abstract class MoneyOffRuleFragmentBinding extends ViewDataBinding {

    /**
     * The subclass passes in the views after finding them in the inflated layout.
     */
    protected MoneyOffRuleFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, RecyclerView ruleList, Button saveButton, Space spacer) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ruleList = ruleList;
        this.saveButton = saveButton;
        this.spacer = spacer;
    }

    public final FrameLayout container;
    public final RecyclerView ruleList;
    public final Button saveButton;
    public final Space spacer;
    /**
     * Stored by setViewModel; it may be null, and getViewModel returns it as it is.
     */
    @Bindable
    protected MoneyOffRuleViewModel viewModel;

    /**
     * Uses DataBindingUtil's default component.
     */
    public static MoneyOffRuleFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoneyOffRuleFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (MoneyOffRuleFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_money_off_rule_fragment, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(MoneyOffRuleViewModel viewModel);

    public MoneyOffRuleViewModel getViewModel() {
        return viewModel;
    }
}
