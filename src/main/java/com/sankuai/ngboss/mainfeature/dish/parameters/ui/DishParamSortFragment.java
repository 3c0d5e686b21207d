/*
 * Sorts one list of dish parameters (such as units, specs, sides, tags, method groups, methods or
 * lunch boxes) on a single shared screen. initArguments copies the page code, category id and
 * name, the list to sort and the tag type from the arguments into DishParamSortViewModel. It then
 * hands the list to NGSortView. When the user confirms, onSortConfirm picks the matching sort call
 * on the view model from the page code. A failed result in sortResult opens a dialog whose retry
 * button runs the same confirm path again.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.NgDishParamSortFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategorySortResultTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishParamSortViewModel;
import com.sankuai.ngboss.ui.sort.NGSortView;

// 菜品多个参数，单个操作，单个参数的排序统一到一个fragment中
public class DishParamSortFragment extends BaseStateFragment implements NGSortView.OnSortListener {

    private NgDishParamSortFragmentBinding binding;
    /**
     * The page code from the arguments is kept so that onSortConfirm and getPageCid can pick their
     * cases. It is 0 if there are no arguments.
     */
    private int bizCode;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = NgDishParamSortFragmentBinding.inflate(inflater,container,false);
        binding.setFragment(this);
        initArguments();
        return binding.getRoot();
    }


    private void initArguments() {
        Bundle params = getArguments();
        if (params!=null){
            // These keys match the bundle that DishMethodCategoryDetailFragment.onEditClick builds
            // for the sort page.
            setTitle(params.getString("title"));
            bizCode = params.getInt("code");
            ((DishParamSortViewModel) getViewModel()).categoryId = params.getLong("id");
            ((DishParamSortViewModel) getViewModel()).categoryName = params.getString("name");
            ((DishParamSortViewModel) getViewModel()).sortList = params.getParcelableArrayList("data");
            ((DishParamSortViewModel) getViewModel()).tagType = params.getInt("tag_type", DishTagType.SALES_TAG.getValue());

            // NGSortView receives the same list object that the view model holds as sortList, and
            // this fragment listens for its confirm event.
            binding.sortView.setData(((DishParamSortViewModel) getViewModel()).sortList);
            binding.sortView.setOnSortListener(this);
        }

        ((DishParamSortViewModel) getViewModel()).sortResult.observe(this,this::onSortResultLoaded);
    }

    private void onSortResultLoaded(DishCategorySortResultTO result) {
        // A null result is skipped; a successful result is only observed and not handled further
        // here.
        if(result==null){
            return;
        }
        if(!result.isSuccess()){
            showRetryDialog(result);
        }
    }

    private void showRetryDialog(DishCategorySortResultTO result) {
        // The dialog shows the server message. Cancel only dismisses it, and confirm dismisses it
        // and sends the same sort again.
        ConfirmDialog.builder()
                .message(result.getMessage())
                .cancelText(getString(AppResources.StringRes.ng_cancel))
                .confirmText(getString(AppResources.StringRes.ng_dish_sort_retry))
                .onCancel((DialogClickListener) Dialog::dismiss)
                .onConfirm(dialog -> onRetryConfirmed(dialog))
                .build(getContext()).show();
    }

    private void onRetryConfirmed(Dialog dialog) {
        dialog.dismiss();
        onSortConfirm();
    }

    protected DishParamSortViewModel createViewModel(){
        return ViewModelProviders.of(this).get(DishParamSortViewModel.class);
    }

    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {

    }

    // 保存
    @Override
    public void onSortConfirm() {
        // An empty or null list is only logged, so nothing is sent to the server.
        if (CollectionUtils.isEmpty(((DishParamSortViewModel) getViewModel()).sortList)) {
            ELog.info("DishParamSortFragment", "排序列表为空");
            return;
        }
        // Each page code maps to one sort call on the view model. UNKNOW is logged and any other
        // code does nothing.
        switch (DishPageCode.fromCode(bizCode)) {
            case UNKNOW:
                ELog.info("DishParamSortFragment", "无效的code");
                break;
            case DISH_UNIT:
                ((DishParamSortViewModel) getViewModel()).sortUnits();
                break;
            case DISH_METHOD_CATEGORY:
                ((DishParamSortViewModel) getViewModel()).sortMethodCategories();
                break;
            case DISH_TAG:
                ((DishParamSortViewModel) getViewModel()).sortTags();
                break;
            case DISH_SIDE:
                ((DishParamSortViewModel) getViewModel()).sortSides();
                break;
            case DISH_SPEC:
                ((DishParamSortViewModel) getViewModel()).sortSpecs();
                break;
            case DISH_METHOD_SORT:
                ((DishParamSortViewModel) getViewModel()).sortMethods();
                break;
            case DISH_SIDE_LABEL_SORT:
                ((DishParamSortViewModel) getViewModel()).sortSideLabels();
                break;
            case DISH_LUNCH_BOX:
                ((DishParamSortViewModel) getViewModel()).sortLunchBoxes();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageCid() {
        // The page id follows the same page code as the sort call. Any code not listed falls back
        // to the base class's page id.
        switch (DishPageCode.fromCode(bizCode)) {
            case DISH_UNIT:
                return "c_eco_ng010140";
            case DISH_SPEC:
                return "c_eco_ng010145";
            case DISH_SIDE:
                return "c_eco_ng010167";
            case DISH_SIDE_LABEL_SORT:
                return "c_eco_ng010172";
            case DISH_TAG:
                return "c_eco_ng010150";
            case DISH_METHOD_CATEGORY:
                return "c_eco_ng010159";
            case DISH_METHOD_SORT:
                return "c_eco_ng010164";
            case DISH_LUNCH_BOX:
                return "c_eco_ng010155";
            default: return super.getPageCid();
        }

    }
}
