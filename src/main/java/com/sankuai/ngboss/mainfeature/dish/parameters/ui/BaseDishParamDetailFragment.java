/*
 * Base detail screen for one parameter category. It shows the category's related nodes in a list,
 * reloads its detail on resume, and lets the user delete the category or link more dishes to it.
 * Arguments are read once when the view is built, before views and observers are set up, so
 * categoryId and belong are ready when first used. Linking opens a dish picker page and marks the
 * next resume to be skipped. Picked dishes are confirmed in a dialog, then turned into SpuItems
 * for the view model. A removal result asks the user to confirm again, and a null result closes
 * the page.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.DishParameterFragmentBindingBase;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO;
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishRelatedAdapter;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectListener;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDishParamDetailFragment<T extends BaseDishParameterViewModel> extends BaseStateFragment<T> implements DishRelatedAdapter.OnItemSelectListener, DishSelectListener {

    /**
     * Format resource for the link confirmation message; it receives the picked dish count and the
     * category name, so subclasses set it before dishes are picked.
     */
    public int selectedCountTextRes;

    public String dishName;
    public long categoryId;
    public int belong;

    public DishParameterFragmentBindingBase binding;
    public DishRelatedAdapter relatedAdapter;
    public List<SpuItem> selectedSpuItems = new ArrayList<>();

    /**
     * Set when the dish picker opens, so returning from it does not trigger a reload; the next
     * onResume clears it.
     */
    public boolean skipNextResume;

    public DishSelectFragment dishSelectFragment;

    /**
     * Arguments handed to the dish picker page; null unless a subclass sets them.
     */
    protected Bundle pageArgs = null;

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = DishParameterFragmentBindingBase.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        binding.setFragment(this);
        // Must run before setupViews, which reads belong to decide whether delete shows.
        readArguments();
        setupViews();
        return binding.getRoot();
    }

    private void readArguments() {
        // Without arguments, dishName, categoryId and belong keep their defaults of null, 0 and 0.
        if (getArguments() == null) {
            return;
        }
        Bundle bundles = getArguments();

        dishName = bundles.getString("name");
        categoryId = bundles.getLong("mId");
        belong = bundles.getInt("getBelong");
        getViewModel().categoryName.setValue(dishName);
        getViewModel().isHeadQuarters.setValue(belong == BelongType.HEAD_QUARTERS.getCode());
    }

    private void setupViews() {
        setNoticeButtonListener(this::onNoticeButtonClick);
        setRightText(getString(R.string.ng_dish_delete_prompt_text));
        // Delete is hidden only when belong equals 2; any other value, including the default 0,
        // shows it.
        setRightVisibility(belong != 2);
        setRightClickListener(this::onDeleteSpecClick);
        relatedAdapter = new DishRelatedAdapter(getActivity());
        binding.recyclerView.setAdapter(relatedAdapter);
        relatedAdapter.setOnItemSelectListener(this);
        binding.bottomBar.actionButton.setOnClickListener(this::onBottomButtonClick);

        // removeResult drives the second confirmation or closes the page, and a true refresh value
        // triggers a reload.
        getViewModel().removeResult.observe(this, this::onCategoryRemoveResult);
        getViewModel().refresh.observe(this, this::onRefreshRequested);
        onSetupViews();
    }

    //------------------------ private methods ---------------------------------------------------

    private void onNoticeButtonClick(View view) {
        getViewModel().loadDetail(categoryId);
    }

    private void onDeleteSpecClick(View view) {
        ConfirmDialog.builder().setCancelText(getString(R.string.ng_cancel_text)).setConfirmText(
                getString(R.string.ng_confirm_text)
        ).setMessage(
                getString(R.string.ng_dish_delete_spec_text)
        ).setConfirmListener(this::onDeleteSpecConfirmed).build(
                getActivity()
        ).show();
    }

    private void onDeleteSpecConfirmed(Dialog dialog) {
        dialog.dismiss();
        getViewModel().deleteCategory(categoryId, dishName);
    }

    private void onBottomButtonClick(View view) {
        onDeleteClick(view);
    }

    /**
     * A non-null result shows its description and needs a second confirmation before deleting
     * again; a null result closes the page.
     */
    private void onCategoryRemoveResult(RemoveCategoryResultTO resultTO) {
        if (resultTO != null) {
            ConfirmDialog.builder().setMessage(resultTO.getDescription()).setCancelText(getString(R.string.ng_cancel))
                    .setConfirmText(getString(R.string.ng_confirm)).setConfirmListener(this::onRemoveConfirmed).build(getActivity())
                    .show();
        } else {
            postFinishPage();
        }
    }

    private void onRemoveConfirmed(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The re-confirmation sends the same deleteCategory call as the first confirmation.
        getViewModel().deleteCategory(categoryId, dishName);
    }

    private void onRefreshRequested(Boolean refresh) {
        // Only a true value reloads the detail; false is ignored.
        if (refresh)
            getViewModel().loadDetail(categoryId);
    }


    //------------------------------------ override methods ---------------------------------------
    protected abstract void onSetupViews();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume except the one right after the dish picker was opened.
        if (!skipNextResume) {
            getViewModel().loadDetail(categoryId);
        } else {
            skipNextResume = false;
        }
    }

    @Override
    public void onDishSelected(List<DishItemVO> dishItemVOS) {
        // An empty pick shows a prompt and opens no dialog.
        if (CollectionUtils.isEmpty(dishItemVOS)) {
            showToast(getString(R.string.ng_dish_category_link_none_prompt_text));
            return;
        }

        // For example, 3 dishes for a category named X fill the resource's two placeholders with 3
        // and X.
        showLinkDishDialog(getString(selectedCountTextRes, dishItemVOS.size(), dishName), dishItemVOS);
    }

    private void showLinkDishDialog(String text, List<DishItemVO> dishItemVOS) {
        ConfirmDialog.builder().setMessage(text).setCancelText(getString(R.string.ng_cancel_text))
                .setConfirmText(getString(R.string.ng_confirm_text))
                .setCancelListener(Dialog::dismiss)
                .setConfirmListener(dialog -> onLinkDishesConfirmed(dishItemVOS, dialog))
                .build(getContext()).show();
    }

    private void onLinkDishesConfirmed(List<DishItemVO> dishItemVOS, Dialog dialog) {
        // The field list is reused across links, so it is cleared first to avoid resending dishes
        // from an earlier confirmation.
        selectedSpuItems.clear();
        dialog.dismiss();
        if (CollectionUtils.isEmpty(dishItemVOS)) {
            ELog.info("BaseDishParamDetailFragment", "取到的关联菜品数据为空");
            return;
        }
        SpuItem spuItem;
        for (DishItemVO dishModel : dishItemVOS) {
            spuItem = new SpuItem();
            spuItem.setSpuName(dishModel.getName());
            spuItem.setSpuId(dishModel.getSpuId());
            selectedSpuItems.add(spuItem);
        }

        getViewModel().linkDishes(selectedSpuItems, categoryId, dishName, dishSelectFragment);
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
        // Keeps the view model's categoryName in step with the field, so bound views show the new
        // name.
        getViewModel().categoryName.setValue(this.dishName);
    }

    public void onSelectDishClick(View view) {
        skipNextResume = true;
        // The filter gets an empty id list and reports the NO_FILTER type.
        List<Long> selectedSpuIds = new ArrayList<>();
        SelectedIdsFilter filter = new SelectedIdsFilter(selectedSpuIds);
        dishSelectFragment = startPage(DishSelectFragment.class, pageArgs);
        dishSelectFragment.setFilter(filter.toDataSource());
        dishSelectFragment.setOnDishSelectListener(this);
    }


    /**
     * DishFilter that reports the id list it was given, held by reference, together with the
     * NO_FILTER type.
     */
    class SelectedIdsFilter extends DishFilter {

        List<Long> ids;

        SelectedIdsFilter(List<Long> ids) {
            this.ids = ids;
        }

        @Override
        public DishFilterType getFilterType() {
            return DishFilterType.NO_FILTER;
        }

        @Override
        public List<Long> getIds() {
            return ids;
        }
    }

    public abstract void onConfirmClick(View view);

    public abstract void onEditClick(View view);

    public abstract void onDeleteClick(View view);

    @Override
    public void onFragmentAdd() {
    }

    @Override
    public void onFragmentRemove() {
    }
}
