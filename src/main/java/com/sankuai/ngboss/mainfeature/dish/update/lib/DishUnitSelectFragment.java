/*
 * Shows dish units in a single-choice list and returns the tapped unit through a ConfirmCallback
 * before closing. onFragmentAdd triggers UpdateUnitViewModel.loadUnits. The units LiveData
 * observed from initViews feeds updateList, which fills the SelectDialog shared with
 * unitSelectView or shows the empty-list status. The unit from setSelectedUnit is marked only in
 * updateList, once items exist. Adding a unit opens DishUnitManagerFragment in add mode when the
 * permission check passes.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.LibUnitFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.UpdateUnitViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishUnitTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishUnitManagerFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.ui.select.SelectDialog;

import java.util.List;

/**
 * 选择单位
 */

public class DishUnitSelectFragment extends BaseStateFragment {

    private LibUnitFragmentBinding binding;
    private ConfirmCallback<DishUnitTO> callback;
    /**
     * Selection state bound to unitSelectView; onItemSelected reads the tapped item from it.
     */
    private SelectDialog<DishUnitTO> selector;

    /**
     * Preselection set through setSelectedUnit; null marks nothing.
     */
    private DishUnitTO selectedUnit;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createUnitViewModel();
    }

    public void setCallback(ConfirmCallback<DishUnitTO> callback) {
        this.callback = callback;
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup rootView) {
        binding = LibUnitFragmentBinding.inflate(inflater, rootView, false);
        binding.setLifecycleOwner(this);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onFragmentAdd() {
        ((UpdateUnitViewModel) getViewModel()).loadUnits();
    }

    @Override
    public void onFragmentRemove() {

    }

    private void initViews() {
        setTitle(getResources().getString(AppResources.StringRes.ng_dish_batch_select_unit_title));
        setNoticeButtonListener(this::onNoticeClick);

        // No preselection is applied here, unlike the spec and tag pages; selectedUnit is marked
        // only when updateList receives items.
        selector = new SelectDialog<>();

        binding.unitSelectView.setSelectState(selector);
        binding.unitSelectView.setOnItemClickListener(this::onItemSelected);

        binding.unitAddButton.setOnClickListener(this::onAddClicked);

        ((UpdateUnitViewModel) getViewModel()).units.observe(this, this::updateList);
    }

    /**
     * On the empty-list status the button adds a unit; on any other status it reloads the units.
     */
    private void onNoticeClick(View v) {
        // status 4 is the empty-list state
        if (getStatus() == 4) {
            openAddUnitPage();
        } else {
            ((UpdateUnitViewModel) getViewModel()).loadUnits();
        }
    }

    private void onItemSelected(int position) {
        // callback is used without a null check, so setCallback must be called before an item can
        // be tapped.
        callback.onConfirm(selector.getItems().get(position));
        finishPage();
    }

    private void onAddClicked(View view) {
        openAddUnitPage();
    }

    private void updateList(List<DishUnitTO> list) {
        // An empty list shows the empty status and keeps whatever items the selector already had.
        if (CollectionUtils.isEmpty(list)) {
            showStatus(4);
        } else {
            // New items replace the old ones, then the stored unit is marked and the view redrawn.
            selector.setItems(list);
            if (selectedUnit != null) {
                selector.setSelected(selectedUnit);
            }
            binding.unitSelectView.refresh();
        }
    }

    private void openAddUnitPage() {
        // Without this permission the add page is not opened.
        if (!PermissionManager.getInstance().hasPermission(10048)) {
            return;
        }
        // Only the action, title and link_dish flag are passed, fewer arguments than the spec and
        // tag add pages use.
        Bundle bundle = new Bundle();
        bundle.putString("action", "add");
        bundle.putString("title", getString(AppResources.StringRes.ng_dish_add_unit_prompt_text));
        bundle.putBoolean("link_dish", false);
        // The cast relies on startPage returning the new unit manager page so a confirm callback
        // can be attached.
        DishUnitManagerFragment unitManagerFragment = (DishUnitManagerFragment) startPage(DishUnitManagerFragment.class, bundle);
        unitManagerFragment.setConfirmCallback(DishUnitSelectFragment::handleUnitAdded);
    }

    private static void handleUnitAdded(DishUnitTagTO dishUnitTagTO) {
    }

    protected UpdateUnitViewModel createUnitViewModel() {
        return ViewModelProviders.of(this).get(UpdateUnitViewModel.class);
    }

    public void setSelectedUnit(DishUnitTO selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    @Override
    protected String getNoticeButtonText() {
        return getString(AppResources.StringRes.ng_dish_add_unit_prompt_text);
    }

    @Override
    protected String getNoticeText() {
        return getString(AppResources.StringRes.ng_no_add_unit);
    }
}
