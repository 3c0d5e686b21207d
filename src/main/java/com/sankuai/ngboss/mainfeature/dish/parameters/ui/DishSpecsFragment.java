/*
 * Lists dish specs and is the entry point for sorting, adding and editing them. The view model's
 * specsLiveData drives showSpecs, which shows either the list or an empty state whose button opens
 * the add page. Loading starts from onFragmentAdd or from the notice button. Add and edit both
 * open DishSpecManagerFragment; the bundle always carries the title, action, orgType and
 * systemDefault, and for edit it also carries the spec's id, name and permission flags.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.NgDishRelatedBgBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParameterListener;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishRelatedAdapter;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSpecsVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishSpecsViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

import java.util.ArrayList;

/**
 * 菜品规格
 */
public class DishSpecsFragment extends BaseStateFragment
        implements DishRelatedAdapter.OnItemSelectListener, DishParameterListener {

    private NgDishRelatedBgBinding binding;
    /**
     * Last non-empty list received; it is sent to the sort page and stays null until such a list
     * has loaded.
     */
    private ArrayList<DishSpecsVO> dishSpecs;
    private DishRelatedAdapter adapter;

    @Override
    protected BaseViewModel obtainViewModel() {
        DishSpecsViewModel viewModel = createViewModel();
        return viewModel;
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup parent) {
        View content = inflater.inflate(AppResources.LayoutIds.ng_dish_related_bg, parent, false);
        binding = NgDishRelatedBgBinding.bind(content);
        // Lets the binding observe live data with this fragment's lifecycle and routes its
        // listener calls (add, sort) to this fragment.
        binding.setLifecycleOwner(this);
        binding.setListener(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        setTitle(getString(AppResources.StringRes.ng_dish_spec_prompt_text));
        setRightVisibility(false);
        adapter = new DishRelatedAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemSelectListener(this);
        // Until an empty result arrives, the notice button reloads the list; showEmptyState then
        // rebinds it to open the add page.
        setNoticeButtonListener(view -> onAddSpecClick(view));
        observeSpecs();
    }

    private void onAddSpecClick(View view) {
        ((DishSpecsViewModel) getViewModel()).loadSpecs();
    }

    private void observeSpecs() {
        ((DishSpecsViewModel) getViewModel())
                .specsLiveData.observe(this, data -> showSpecs(data));
    }

    private void showSpecs(ArrayList<DishSpecsVO> data) {
        // An empty result leaves dishSpecs and the adapter's rows unchanged and only switches to
        // the empty status.
        if (data.size() == 0) {
            showEmptyState();
        } else {
            showStatus(1);
            dishSpecs = data;
            adapter.setItems(data);
        }
    }

    private void showEmptyState() {
        showStatus(4);
        setNoticeText(getString(AppResources.StringRes.ng_dish_spec_no_prompt_text));
        setNoticeButtonListener(view -> onEmptyAddClick(view));
    }

    private void onEmptyAddClick(View view) {
        openAddSpec();
    }

    @Override
    protected String getNoticeButtonText() {
        return getString(AppResources.StringRes.ng_dish_add_spec_prompt_text);
    }

    protected DishSpecsViewModel createViewModel() {
        DishSpecsViewModel viewModel = ViewModelProviders.of(this).get(DishSpecsViewModel.class);
        return viewModel;
    }

    @Override
    public void onFragmentAdd() {
        ((DishSpecsViewModel) getViewModel()).loadSpecs();
    }

    @Override
    public void onFragmentRemove() {}

    @Override
    public String getSortText() {
        // The sort and add labels return an empty string when the permission is missing.
        return PermissionManager.getInstance()
                .hasPermission(10059, false)
                ? getString(AppResources.StringRes.ng_dish_sort_prompt_text)
                : "";
    }

    @Override
    public String getAddText() {
        return PermissionManager.getInstance()
                .hasPermission(10055, false)
                ? getString(AppResources.StringRes.ng_dish_add_spec_prompt_text)
                : "";
    }

    @Override
    public void onSortClick(View view) {
        // The click path checks the permission again with the one-argument form, so the sort page
        // never opens without it.
        if (!PermissionManager.getInstance()
                .hasPermission(10059)) {
            return;
        }
        Statistics2.trackEvent("b_eco_ng010412_mc", getPageCid());
        Bundle args = new Bundle();
        args.putInt("code", DishPageCode.DISH_SPEC.getCode());
        args.putString(
                "title",
                getString(AppResources.StringRes.ng_dish_spec_sort_prompt_text));
        args.putParcelableArrayList("data", dishSpecs);
        startPage(DishParamSortFragment.class, args);
    }

    @Override
    public void onAddClick(View view) {
        openAddSpec();
    }

    private void openAddSpec() {
        if (!PermissionManager.getInstance()
                .hasPermission(10055)) {
            return;
        }
        // Caps the list at 999 specs: at or above the cap only a toast is shown. When the adapter
        // is null the cap is not checked.
        if (adapter != null && adapter.getItemCount() >= 999) {
            showToast(
                    ResourceUtils.getFormattedString(
                            AppResources.StringRes.ng_dish_spec_max_text,
                            999));
            return;
        }
        Statistics2.trackEvent("b_eco_ng010410_mc", getPageCid());
        Bundle args = new Bundle();
        args.putString("title",
                getString(AppResources.StringRes.ng_dish_add_spec_prompt_text));
        args.putBoolean("right", false);
        // New specs are created with owner type POI and marked as user-created.
        args.putInt("orgType", BelongType.POI.getCode());
        args.putInt("systemDefault", DishSystemDefault.USER_CREATE.getCode());
        args.putString("action", "add");
        startPage(DishSpecManagerFragment.class, args);
    }

    @Override
    public void onItemSelected(DishCategoryNode node) {
        Statistics2.trackEvent("b_eco_ng010411_mc", getPageCid());
        // Nodes from this adapter are cast to DishSpecsVO, and the spec id is read from
        // getParentId.
        DishSpecsVO paramVO = (DishSpecsVO) node;
        Bundle args = new Bundle();
        args.putString("title",
                getString(AppResources.StringRes.ng_dish_edit_spec_prompt_text));
        args.putString("name", paramVO.getSpecName());
        args.putString("action", "edit");
        args.putLong("id", node.getParentId());
        args.putInt("orgType", paramVO.getOrgType());
        args.putInt("systemDefault", paramVO.getSystemTag());
        // operations is a bit mask: bit value 2 allows delete and bit value 1 allows edit.
        // Example: 3 sets both flags, 2 sets only can_delete, and 0 sets neither.
        args.putBoolean("can_delete", (paramVO.getOperations() & 2) > 0);
        args.putBoolean("can_edit", (paramVO.getOperations() & 1) > 0);
        startPage(DishSpecManagerFragment.class, args);
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010142";
    }
}
