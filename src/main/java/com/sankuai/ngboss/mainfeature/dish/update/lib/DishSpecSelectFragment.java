/*
 * Shows a single-choice list of dish specs and hands the tapped spec back through a
 * ConfirmCallback before closing the page. onFragmentAdd asks the DishSpecsViewModel from
 * createSpecsViewModel to load specs. The specsLiveData observer registered in initViews feeds
 * updateList, which either fills the SelectDialog shared with specSelectView or switches to the
 * empty-list status. setCallback and setSelectedSpecName only store values, so they need to be
 * called before the list is delivered for the result and the preselection to take effect.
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
import com.sankuai.ngboss.databinding.SpecsFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSpecsHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishSpecManagerFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSpecsVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishSpecsViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.ui.select.SelectDialog;

import java.util.ArrayList;

/**
 * 选择规格
 */
public class DishSpecSelectFragment  extends BaseStateFragment {

    /**
     * Assigned in onInitBusinessView; initViews and updateList both assume it already exists.
     */
    private SpecsFragmentBinding binding;

    private ConfirmCallback<DishSpecsVO> callback;
    /**
     * Selection state shared with specSelectView; the position passed to onItemSelected indexes
     * the items last given to it by updateList.
     */
    private SelectDialog<DishSpecsVO> selector;

    /**
     * Preselection from setSelectedSpecName; null leaves nothing marked.
     */
    private DishSpecsVO selectedSpec;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createSpecsViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup rootView) {
        binding = SpecsFragmentBinding.inflate(inflater, rootView, false);
        binding.setLifecycleOwner(this);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onFragmentAdd() {
        ((DishSpecsViewModel) getViewModel()).loadSpecs();
    }

    @Override
    public void onFragmentRemove() {

    }

    private void initViews() {
        setTitle("选择规格名称");
        setNoticeButtonListener(this::onNoticeClick);

        selector = new SelectDialog<>();
        // The mark is applied again in updateList after setItems, so it is set against the loaded
        // items as well as here.
        if (selectedSpec != null) {
            selector.setSelected(selectedSpec);
        }

        binding.specSelectView.setSelectState(selector);
        binding.specSelectView.setOnItemClickListener(this::onItemSelected);

        binding.addSpecButton.setOnClickListener(this::onAddClicked);

        ((DishSpecsViewModel) getViewModel()).specsLiveData.observe(this, this::updateList);
    }

    /**
     * The notice button serves two states: on the empty-list status it opens the add page, and on
     * any other status it retries loadSpecs.
     */
    private void onNoticeClick(View v) {
        // status 4 is the empty-list state
        if (getStatus() == 4) {
            openAddSpecPage();
        } else {
            ((DishSpecsViewModel) getViewModel()).loadSpecs();
        }
    }

    private void onItemSelected(int position) {
        if (callback != null) {
            // Looks up the tapped row in the selector's current items; the page closes even when
            // no callback was set.
            callback.onConfirm(selector.getItems().get(position));
        }
        finishPage();
    }

    private void onAddClicked(View view) {
        openAddSpecPage();
    }

    private void updateList(ArrayList<DishSpecsVO> list) {
        // An empty list shows the empty status and leaves the selector's previous items as they
        // were.
        if (CollectionUtils.isEmpty(list)) {
            showStatus(4);
        } else {
            selector.setItems(list);
            if (selectedSpec != null) {
                selector.setSelected(selectedSpec);
            }
            binding.specSelectView.refresh();
        }
    }

    private void openAddSpecPage() {
        // Without this permission the method returns without opening the add page.
        if (!PermissionManager.getInstance().hasPermission(10055)) {
            return;
        }
        // Opens the spec manager in add mode with BelongType.POI, DishSystemDefault.USER_CREATE,
        // no right button and link_dish false.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(AppResources.StringRes.ng_add_dish_spec));
        bundle.putBoolean("right", false);
        bundle.putInt("orgType", BelongType.POI.getValue());
        bundle.putInt("systemDefault", DishSystemDefault.USER_CREATE.getValue());
        bundle.putBoolean("link_dish", false);
        bundle.putString("action", "add");

        // The cast relies on startPage returning the newly started page so a confirm listener can
        // be attached to it.
        DishSpecManagerFragment specManagerFragment = (DishSpecManagerFragment) startPage(DishSpecManagerFragment.class, bundle);
        specManagerFragment.setConfirmListener(DishSpecSelectFragment::handleSpecAdded);
    }

    private static void handleSpecAdded(DishSpecsHandleTO dishSpecsHandleTO) {

    }


    protected DishSpecsViewModel createSpecsViewModel() {
        return ViewModelProviders.of(this).get(DishSpecsViewModel.class);
    }

    public void setCallback(ConfirmCallback<DishSpecsVO> callback) {
        this.callback = callback;
    }

    public void setSelectedSpecName(String specName) {
        // Only the name is filled in, so this new object, not an item from the loaded list, is
        // what the selector is asked to mark.
        DishSpecsVO vo = new DishSpecsVO();
        vo.setName(specName);

        this.selectedSpec = vo;
    }

    @Override
    protected String getNoticeButtonText() {
        return getString(AppResources.StringRes.ng_add_dish_spec);
    }

    @Override
    protected String getNoticeText() {
        return getString(AppResources.StringRes.ng_no_add_spec);
    }
}
