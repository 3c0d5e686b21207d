/*
 * Shows the read-only detail page of one combo, identified by the spuId string argument, and lets
 * the user delete it. The fragment reads the id, sets up two RecyclerViews and the title-bar
 * buttons, and then observes the view model's comboDetail. When the fragment is added, it asks the
 * view model to load the combo, a third-party switch and a box-charge setting. Each detail that
 * arrives is split by group type into a fixed list and an optional list, and each list goes to its
 * own ComboGroupAdapter. The collapsed flag records which of two sections toggleExpanded currently
 * shows.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.DishComboBrowseBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 套餐详情页面
 */
public class DishComboFragment extends BaseStateFragment<BaseViewModel> {

    // UI组件
    private DishComboBrowseBinding binding;
    /**
     * Both adapters are created in setupViews, which runs before observeViewModel, so fillGroups
     * can use them as soon as the first detail arrives.
     */
    private ComboGroupAdapter fixedGroupAdapter;
    private ComboGroupAdapter optionalGroupAdapter;
    /**
     * Stays 0 when there are no arguments; the same id is used for loading, reloading and
     * deleting.
     */
    private long spuId;

    // 数据源列表
    private ArrayList<DishComboGroupTO> fixedGroups = new ArrayList<>();
    /**
     * The same two list instances are cleared, refilled and passed to the adapters on every
     * update; no new list is allocated.
     */
    private ArrayList<DishComboGroupTO> optionalGroups = new ArrayList<>();

    // 状态控制
    private boolean collapsed;

    /**
     * Supplies the DishComboViewModel that every cast to DishComboViewModel in this class relies
     * on.
     */
    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = DishComboBrowseBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // The order matters: spuId must be read before anything loads, and the adapters created in
        // setupViews must exist before the observer can call fillGroups.
        readArguments();
        setupViews();
        observeViewModel();

        return binding.getRoot();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Parses the spuId string argument, passing 0L as the default.
        spuId = BooleanUtils.parseLong(arguments.getString("spuId"), 0L);
    }

    /**
     * 监听ViewModel数据变化
     */
    private void observeViewModel() {
        ((DishComboViewModel) getViewModel()).comboDetail.observe(this, this::showCombo);
    }

    /**
     * 处理套餐详情数据
     */
    private void showCombo(DishComboForm dishComboForm) {
        // A null detail switches the page to status 2 and leaves the previously shown groups
        // untouched. Any non-null detail switches the page to status 1.
        if (dishComboForm == null) {
            showStatus(2);
            return;
        }

        showStatus(1);
        // The delete button is hidden in setupViews and becomes visible only when the loaded combo
        // reports hasOperationBitTwo.
        setRightVisibility(dishComboForm.hasOperationBitTwo());
        binding.mboundView0.setVisibility(View.VISIBLE);
        binding.setComboModel(dishComboForm);
        fillGroups(dishComboForm);
    }

    /**
     * 填充分组数据
     */
    private void fillGroups(DishComboForm dishComboForm) {
        // 固定分组
        fixedGroups.clear();
        // Example: groups typed [FIXED, OPTIONAL, FIXED] give fixedGroups the first and third
        // groups, in their original order, and give optionalGroups the second. A group of any
        // other type appears in neither list.
        fixedGroups.addAll(filterGroupsByType(dishComboForm, ComboGroupType.FIXED_GROUP.getValue()));
        fixedGroupAdapter.setGroups(fixedGroups);

        // 可选分组
        optionalGroups.clear();
        optionalGroups.addAll(filterGroupsByType(dishComboForm, ComboGroupType.OPTIONAL_GROUP.getValue()));
        optionalGroupAdapter.setGroups(optionalGroups);
    }

    /**
     * 按类型过滤分组
     */
    private List<DishComboGroupTO> filterGroupsByType(DishComboForm dishComboForm, int groupType) {
        // getComboUpdate() must not return null here. A null or empty group list returns an empty
        // result.
        List<DishComboGroupTO> groups = dishComboForm.getComboUpdate().getComboGroupTOS();
        List<DishComboGroupTO> filteredGroups = new ArrayList<>();

        if (CollectionUtils.isEmpty(groups)) {
            return filteredGroups;
        }

        // Without a scheduler, fromIterable and forEach run synchronously on the calling thread,
        // so filteredGroups is complete, in source order, before the return below.
        io.reactivex.Observable.fromIterable(groups)
                .forEach(group -> addIfOfType(groupType, filteredGroups, group));

        return filteredGroups;
    }

    /**
     * Null entries are skipped. The throws clause fits the RxJava consumer that the forEach lambda
     * implements.
     */
    private static void addIfOfType(int groupType, List<DishComboGroupTO> filteredGroups, DishComboGroupTO group)
            throws Exception {
        if (group != null && group.getType() == groupType) {
            filteredGroups.add(group);
        }
    }

    /**
     * 设置视图配置
     */
    private void setupViews() {
        // 设置标题和按钮
        setTitle(getString(R.string.ng_dish_combo_browse_title));
        setRightText(getString(R.string.ng_dish_delete));
        // Stays hidden until showCombo enables it for a loaded combo.
        setRightVisibility(false);
        // Exposes this fragment and the view model to the layout's binding expressions.
        binding.setEventHandler(this);
        binding.setViewModel((DishComboViewModel) getViewModel());
        // 初始化固定分组RecyclerView
        setupFixedGroupRecyclerView();

        // 初始化可选分组RecyclerView
        setupOptionalGroupRecyclerView();

        // The notice button requests the data again with the same spuId.
        setNoticeButtonListener(view -> reloadCombo(view));
        setRightClickListener(view -> confirmDelete(view));
    }

    /**
     * 设置固定分组RecyclerView
     */
    private void setupFixedGroupRecyclerView() {
        fixedGroupAdapter = new ComboGroupAdapter();
        // Both group lists start uncollapsed.
        fixedGroupAdapter.setCollapsed(false);

        binding.fixedGroupList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, refreshed group lists redraw without change animations.
        binding.fixedGroupList.setItemAnimator(null);
        binding.fixedGroupList.setAdapter(fixedGroupAdapter);
    }

    /**
     * 设置可选分组RecyclerView
     */
    private void setupOptionalGroupRecyclerView() {
        optionalGroupAdapter = new ComboGroupAdapter();
        optionalGroupAdapter.setCollapsed(false);

        binding.optionalGroupList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.optionalGroupList.setItemAnimator(null);
        binding.optionalGroupList.setAdapter(optionalGroupAdapter);
    }

    /**
     * 页面挂载时的初始化操作
     */
    @Override
    public void onFragmentAdd() {
        ((DishComboViewModel) getViewModel()).loadCombo(spuId);
        ((DishComboViewModel) getViewModel()).loadThirdPartySwitch();
        ((DishComboViewModel) getViewModel())
                .loadBoxChargeSetting(Arrays.asList(1713));
    }

    /**
     * Nothing is released when the fragment is removed.
     */
    @Override
    public void onFragmentRemove() {

    }

    /**
     * Reloads only the combo and the third-party switch; the box-charge setting loaded in
     * onFragmentAdd is not requested again.
     */
    private void reloadCombo(View view) {
        ((DishComboViewModel) getViewModel()).loadCombo(spuId);
        ((DishComboViewModel) getViewModel()).loadThirdPartySwitch();
    }

    // 删除操作
    private void confirmDelete(View v) {
        // The delete request is sent only from the confirm button; cancel just closes the dialog.
        ConfirmDialog.builder()
                .setMessage(getString(R.string.ng_dish_delete_hint))
                .setCancelText(getString(R.string.ng_dish_cancel))
                .setConfirmText(getString(R.string.ng_dish_delete))
                .setCancelListener(dialog -> {
                    dialog.dismiss();
                })
                .setConfirmListener(dialog -> {
                    deleteCombo(dialog);
                }).create(getContext()).show();
    }

    /**
     * The delete request goes to the view model before the dialog is dismissed.
     */
    private void deleteCombo(Dialog dialog) {
        ((DishComboViewModel) getViewModel()).deleteCombo(spuId);
        dialog.dismiss();
    }

    /**
     * collapsed starts false, so the first call hides expandedLayout and shows mMoreInfo, and the
     * second call restores both. The flag flips only after the views are set.
     */
    public void toggleExpanded() {
        if (collapsed) {
            binding.expandedLayout.setVisibility(View.VISIBLE);
            binding.mMoreInfo.setVisibility(View.GONE);
        } else {
            binding.expandedLayout.setVisibility(View.GONE);
            binding.mMoreInfo.setVisibility(View.VISIBLE);
        }
        collapsed = !collapsed;
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls return
     * the same instance while the fragment lives.
     */
    protected DishComboViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishComboViewModel.class);
    }
}
