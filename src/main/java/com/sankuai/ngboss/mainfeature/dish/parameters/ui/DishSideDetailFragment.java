/*
 * Detail screen for one side-dish category. It observes the category's side list from
 * `DishSideCategoryEditViewModel` and switches between a failure state, an empty layout and the
 * list. Its buttons each first check a permission and return silently without it. The buttons then
 * open `DishParamsCategoryManagerActivity` with a "code" extra that selects the page to show, such
 * as editing a side, editing the category, sorting or adding. `sideList` keeps the last list that
 * loaded and is handed to the sort page.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSideCategoryVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishSideCategoryEditViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

import java.util.ArrayList;

public class DishSideDetailFragment extends BaseDishParamDetailFragment {
    /**
     * Starts empty, so the sort page receives an empty list until the first successful load; each
     * load replaces the list rather than merging into it.
     */
    private ArrayList<DishSideTO> sideList = new ArrayList<>();

    @Override
    protected BaseViewModel obtainViewModel() {
        return readArguments();
    }

    @Override
    public void onSetupViews() {
        binding.addText.setText(getString(AppResources.StringRes.ng_dish_side_add_prompt_text));
        // Resource for the text that shows the number of linked dishes.
        selectedCountTextRes = AppResources.StringRes.ng_dish_side_category_link_prompt_text;
        // 查询数据
        ((DishSideCategoryEditViewModel) getViewModel()).sideList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                applySideList((ArrayList) o);
            }

            public void applySideList(ArrayList<DishSideTO> list) {
                // 设置状态信息
                if (list == null) {
                    // 查询失败
                    setRightVisibility(false);
                    // A null list means the query failed: the right button is hidden and
                    // `sideList` keeps its previous contents.
                    showStatus(2);
                } else {
                    if (CollectionUtils.isEmpty(list)) {
                        // 查询成功，数据为空
                        setRightVisibility(belong != 2);
                        ELog.info("DishSideDetailFragment", "获取到分组下加料为空");
                        // The empty list is kept as well, so a later sort page gets an empty list
                        // rather than stale items.
                        sideList = list;
                        showStatus(1);
                        // The empty view reuses the add-side text as its action label, while the
                        // list, header and content layouts are hidden.
                        binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                        binding.emptyLayout.emptyText.setText(getString(AppResources.StringRes.ng_dish_side_no_prompt_text));
                        binding.emptyLayout.actionText.setText(getString(AppResources.StringRes.ng_dish_side_add_prompt_text));
                        binding.emptyLayout.emptyImage.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.ng_state_empty));
                        binding.listLayout.setVisibility(View.GONE);
                        binding.headerLayout.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.GONE);
                    } else {
                        // 查询成功，并且有数据
                        // 只有"我的"分组下才可以编辑和新增
                        setRightVisibility(belong != 2);
                        showStatus(1);
                        // Only when `belong` is not 2 is the right button shown, which follows the
                        // rule in the comment above.
                        sideList = list;
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.emptyLayout.emptyView.setVisibility(View.GONE);
                        binding.headerLayout.setVisibility(View.VISIBLE);
                        binding.listLayout.setVisibility(View.VISIBLE);
                        relatedAdapter.setItems(sideList);
                    }
                }
            }
        });
    }

    protected DishSideCategoryEditViewModel readArguments() {
        return ViewModelProviders.of(this).get(DishSideCategoryEditViewModel.class);
    }

    /**
     * 进入编辑加料页面
     */
    @Override
    public void onItemSelected(DishCategoryNode data) {
        // Opens the side-edit page; `data` must be a `DishSideTO`, otherwise the cast fails.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(AppResources.StringRes.ng_dish_side_edit_prompt_text));
        bundle.putString("action", "edit");
        bundle.putSerializable("iDishRelated", (DishSideTO) data);
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        bundle.putInt("code", DishPageCode.DISH_SIDE_LABEL_EDIT.getCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onConfirmClick(View view) {
        // Without permission 10081 the tap does nothing.
        if (!PermissionManager.getInstance().hasPermission(10081)) {
            return;
        }
        Statistics2.logEvent("b_eco_ng010434_mc", getPageCid());
        Bundle bundle = new Bundle();
        bundle.putString("title", ResourceUtils.getString(AppResources.StringRes.ng_dish_side_category_edit_prompt_text));
        bundle.putString("action", "edit");
        // Packs the category id, name and owner type into a `DishSideCategoryVO`, passed as a
        // Parcelable under "dishRelated", for the category edit page.
        DishSideCategoryVO tmp = new DishSideCategoryVO();
        tmp.setCategoryId(categoryId);
        tmp.setName(dishName);
        tmp.setOrgType(belong);
        bundle.putParcelable("dishRelated", tmp);
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        bundle.putInt("code", DishPageCode.DISH_SIDE_EDIT.getCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onEditClick(View view) {
        if (!PermissionManager.getInstance().hasPermission(10085)) {
            return;
        }
        // 加料排序
        Bundle bundle = new Bundle();
        bundle.putInt("code", DishPageCode.DISH_SIDE_LABEL_SORT.getCode());
        bundle.putString("title", getString(AppResources.StringRes.ng_dish_side_label_sort_prompt_text)); // 标题
        // The sort page receives the current `sideList` together with the category id and name.
        bundle.putSerializable("data", sideList);
        bundle.putLong("id", categoryId);
        bundle.putString("name", dishName);
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(View view) {
        if (!PermissionManager.getInstance().hasPermission(10076)) {
            return;
        }
        // 跳转到新增页面
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(AppResources.StringRes.ng_dish_side_new_prompt_text));
        bundle.putString("action", "add");
        // A new side starts with this category as its group and with org type 1.
        DishSideTO tmp = new DishSideTO();
        tmp.setGroupId(categoryId);
        tmp.setGroupName(dishName);
        tmp.setOrgType(1);
        bundle.putSerializable("iDishRelated", tmp);
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        bundle.putInt("code", DishPageCode.DISH_SIDE_LABEL_EDIT.getCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSelectDishClick(View view) {
        if (!PermissionManager.getInstance().hasPermission(10083)) {
            return;
        }
        // `pageArgs` is replaced with a fresh bundle holding the side permission code before the
        // base class opens the dish picker.
        pageArgs = new Bundle();
        pageArgs.putString("DISH_FIELD_PERMISSION_KEY", BatchPermission.BATCH_SIDESPUS_PERMISSION.getCode());
        super.onSelectDishClick(view);
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010168";
    }
}
