/*
 * Add-or-rename screen for a side-dish category. It sets the name label and hint, gets a
 * `DishSideCategoryEditViewModel` scoped to this fragment, and sends the text of the name field
 * either to `createSideCategory` or to `updateSideCategory` with the parent id of the related
 * item. The tracking page id depends on whether the action is "add".
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.arch.lifecycle.ViewModelProviders;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishSideCategoryEditViewModel;

public class DishSideCategoryEditFragment extends BaseDishParameterCategoryFragment {

    @Override
    protected BaseViewModel obtainViewModel() {
        // The casts in both actions below rely on this returning a
        // `DishSideCategoryEditViewModel`.
        return initArguments();
    }

    @Override
    protected int getCode() {
        return DishPageCode.DISH_SIDE_DETAIL.getCode();
    }

    @Override
    protected void setupFields() {
        nameLabel = getString(AppResources.StringRes.ng_dish_side_category_prompt_text);
        categoryName = getString(AppResources.StringRes.ng_dish_side_category_hint_prompt_text);
    }

    @Override
    protected void onAddAction() {
        // The click event is logged before the create request is sent.
        Statistics2.logEvent("b_eco_ng010435_mc", getPageCid());
        ((DishSideCategoryEditViewModel) getViewModel()).createSideCategory(StringUtils.valueOf(binding.nameEdit.getText()));
    }

    @Override
    protected void onEditAction() {
        ((DishSideCategoryEditViewModel) getViewModel()).updateSideCategory(StringUtils.valueOf(binding.nameEdit.getText()), dishRelated.getParentId());
    }


    @Override
    protected String getPageCid() {
        // "add" gets its own page id; any other action, null included, gets the edit id.
        if ("add".equals(action)) {
            return "c_eco_ng010166";
        }
        return "c_eco_ng010169";
    }

    protected DishSideCategoryEditViewModel initArguments() {
        return ViewModelProviders.of(this).get(DishSideCategoryEditViewModel.class);
    }


}
