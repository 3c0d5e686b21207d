/*
 * Shows the practice methods that belong to one method category and routes every action on them to
 * DishParamsCategoryManagerActivity, using the "code" extra to choose the target page. The
 * fragment-scoped DishMethodViewModel publishes methodList. The observer set up in onSetupViews
 * switches between a failure state, an empty state and a filled list, and it keeps the last
 * non-empty list in methods. Tapping a method opens it for editing, and the confirm button opens
 * the category editor. The edit button opens the sort page with the kept list, and the delete
 * button opens a blank method in add mode. Each button handler first checks its own
 * PermissionManager code and returns silently if the user lacks it.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.StatisticsReporter;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodCategoryVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodVo;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishMethodViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

import java.util.ArrayList;

// 做法分组详情页
public class DishMethodCategoryDetailFragment extends BaseDishParamDetailFragment {

    /**
     * Holds the last non-empty method list. It starts empty, so if onEditClick runs before any
     * data arrives, it sends an empty list to the sort page.
     */
    private ArrayList<DishMethodVo> methods=new ArrayList<>();
    @Override
    protected BaseViewModel obtainViewModel() {
        return readArguments();
    }

    @Override
    public void onSetupViews() {
        // Both the add button and the empty-state button use the same "add method" text, and the
        // empty branch below sets it again on the empty layout.
        binding.addButton.setText(getString(AppResources.StringRes.ng_dish_method_add_prompt_text));
        selectedCountTextRes=AppResources.StringRes.ng_dish_method_category_link_prompt_text;
        ((DishMethodViewModel) getViewModel()).methodList.observe(this, new Observer<ArrayList<DishMethodVo>>() {
            @Override
            public void onChanged(ArrayList<DishMethodVo> methodVos) {
                onMethodsLoaded(methodVos);
            }

            // A null list means the fetch failed. The right-side action is hidden and status 2 is
            // shown, while the list and empty views keep whatever visibility they had before.
            public void onMethodsLoaded(ArrayList<DishMethodVo> methodVos) {
// 获取失败
                if(methodVos==null){
                    setRightVisibility(false);
                    showStatus(2);
                    return;
                }
                // A list with one entry whose method id is 0 also counts as empty. For example,
                // [{methodId:0}] shows the empty layout, but [{methodId:0},{methodId:7}] goes to
                // the list branch and shows both rows.
                if(CollectionUtils.isEmpty(methodVos)||(methodVos.size()==1&&methodVos.get(0).getMethodId()==0)){
                    // The right-side action is hidden whenever belong is 2, and the loaded branch
                    // below applies the same rule.
                    setRightVisibility(belong != 2);
                    ELog.info("DishMethodCategoryDetailFragment","获取到分组下做法为空");
                    showStatus(1);
                    // 显示空状态
                    binding.emptyLayout.emptyRoot.setVisibility(View.VISIBLE);
                    binding.emptyLayout.emptyText.setText(getString(AppResources.StringRes.ng_dish_method_no_prompt_text));
                    binding.emptyLayout.emptyButton.setText(getString(AppResources.StringRes.ng_dish_method_add_prompt_text));
                    binding.emptyLayout.emptyImage.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.ng_state_empty));
                    // 隐藏其他view
                    binding.listHeader.setVisibility(View.GONE);
                    binding.relatedList.setVisibility(View.GONE);
                    binding.bottomBar.setVisibility(View.GONE);
                }else {
                    setRightVisibility(belong != 2);
                    showStatus(1);
                    // The adapter gets this same list, so the sort page later receives the rows in
                    // the order they are shown here.
                    methods=methodVos;
                    binding.emptyLayout.emptyRoot.setVisibility(View.GONE);
                    binding.relatedList.setVisibility(View.VISIBLE);
                    binding.listHeader.setVisibility(View.VISIBLE);
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    relatedAdapter.setItems(methods);
                }
            }
        });
    }

    /**
     * ViewModelProviders returns the same fragment-scoped instance on every call, so the casts of
     * getViewModel() in this class all see the DishMethodViewModel created here.
     */
    protected DishMethodViewModel readArguments() {
        return ViewModelProviders.of(this).get(DishMethodViewModel.class);
    }

    @Override
    public void onItemSelected(DishCategoryNode node) {
        Bundle params = new Bundle();
        params.putString("title", getString(AppResources.StringRes.ng_dish_method_edit_prompt_text));
        params.putString("action", "edit");
        // This cast holds because relatedAdapter is filled only with DishMethodVo items in the
        // methodList observer.
        params.putParcelable("iDishRelated", (DishMethodVo) node);
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        params.putInt("code", DishPageCode.DISH_METHOD_MANAGER.getCode());
        intent.putExtras(params);
        startActivity(intent);
    }

    @Override
    public void onConfirmClick(View v) {
        // Without permission 10068 the click does nothing: no statistics are reported and no page
        // opens.
        if (!PermissionManager.getInstance().hasPermission(10068)) {
            return;
        }

        StatisticsReporter.reportClick("b_eco_ng010429_mc",getPageCid());
        Bundle params = new Bundle();
        params.putString("title", ResourceUtils.getString(AppResources.StringRes.ng_dish_method_category_edit_prompt_text));
        params.putString("action", "edit");
        // The category VO sent to the editor carries only the parent id, name and belong of the
        // category shown on this page.
        DishMethodCategoryVO dishCategoryVO = new DishMethodCategoryVO();
        dishCategoryVO.setParentId(categoryId);
        dishCategoryVO.setParentName(dishName);
        dishCategoryVO.setBelong(belong);
        params.putParcelable("dishRelated", dishCategoryVO);
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        params.putInt("code", DishPageCode.DISH_METHOD_CATEGORY_MANAGER.getCode());
        intent.putExtras(params);
        startActivity(intent);
    }

    @Override
    public void onEditClick(View v) {
        if (!PermissionManager.getInstance().hasPermission(10072)) {
            return;
        }

        Bundle params = new Bundle();
        // These keys (code, title, data, id, name) are the same ones
        // DishParamSortFragment.initArguments reads.
        params.putInt("code", DishPageCode.DISH_METHOD_SORT.getCode());
        params.putString("title", getString(AppResources.StringRes.ng_dish_method_sort_prompt_text));
        params.putParcelableArrayList("data", methods);
        params.putLong("id", categoryId);
        params.putString("name", dishName);
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        intent.putExtras(params);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(View v) {
        if (!PermissionManager.getInstance().hasPermission(10063)) {
            return;
        }
        Bundle params = new Bundle();
        // setup params
        params.putString("title", getString(AppResources.StringRes.ng_dish_method_new_prompt_text));
        // This opens the method editor in add mode. The new DishMethodVo already has this category
        // as its parent and type 1, so the user does not have to pick a group.
        params.putString("action", "add");
        DishMethodVo dishMethodVO = new DishMethodVo();
        dishMethodVO.setParentName(dishName);
        dishMethodVO.setParentId(categoryId);
        dishMethodVO.setType(1);
        params.putParcelable("iDishRelated", dishMethodVO);
        // Transfer to dish method manager page
        Intent intent = new Intent(getActivity(), DishParamsCategoryManagerActivity.class);
        params.putInt("code", DishPageCode.DISH_METHOD_MANAGER.getCode());
        intent.putExtras(params);
        startActivity(intent);
    }

    @Override
    public void onSelectDishClick(View v) {
        if (!PermissionManager.getInstance().hasPermission(10070)) {
            return;
        }
        // A new Bundle replaces any earlier pageArgs, so the base handler sees only the
        // batch-methods permission key. It is set before the super call, which is the point where
        // the base handler runs.
        pageArgs = new Bundle();
        pageArgs.putString("DISH_FIELD_PERMISSION_KEY", BatchPermission.BATCH_METHODS_PERMISSION.getKey());
        super.onSelectDishClick(v);
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010160";
    }
}
