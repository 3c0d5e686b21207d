/*
 * Creates or renames a method category. It reads the name from binding.inputEdit and forwards it
 * to the fragment-scoped DishMethodViewModel. The base class decides which of onAddAction and
 * onEditAction runs. This class supplies the page code, the field labels and the statistics page
 * id, which depends on the action.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.arch.lifecycle.ViewModelProviders;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.statistic.StatisticsReporter;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishMethodViewModel;

// 做法详情页
public class DishMethodDetailFragment extends BaseDishParameterCategoryFragment {


    @Override
    protected BaseViewModel obtainViewModel() {
        return initArguments();
    }

    @Override
    protected int getCode() {
        return DishPageCode.DISH_METHOD_DETAIL.getCode();
    }

    @Override
    protected void setupFields() {
        // setupFields only assigns the label and hint strings; the base class decides when they
        // are shown.
        nameLabel = getString(AppResources.StringRes.ng_dish_method_category_prompt_text);
        categoryName = getString(AppResources.StringRes.ng_dish_method_category_hint_prompt_text);
    }

    protected DishMethodViewModel initArguments() {
        return ViewModelProviders.of(this).get(DishMethodViewModel.class);
    }

    @Override
    protected void onAddAction() {
        // Only the create path reports a click before calling the view model; the edit path
        // reports nothing.
        StatisticsReporter.reportClick("b_eco_ng010428_mc",getPageCid());
        ((DishMethodViewModel)getViewModel()).createMethodCategory(StringUtils.valueOf(binding.inputEdit.getText()));
    }

    @Override
    protected void onEditAction() {
        ((DishMethodViewModel)getViewModel()).updateMethodCategory(StringUtils.valueOf(binding.inputEdit.getText()),dishRelated.getParentId());
    }

    @Override
    protected String getPageCid() {
        // Any action other than "add", including a null one, gets the edit page id.
        if(StringUtils.contentEquals(action,"add")){
            return "c_eco_ng010158";
        }else {
            return "c_eco_ng010161";
        }

    }
}
