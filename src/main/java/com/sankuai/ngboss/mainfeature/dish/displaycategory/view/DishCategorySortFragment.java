/*
 * A screen for reordering dish categories and submitting the new order. The page arguments seed
 * the view model's sort list, its category type and this fragment's display category code. The
 * sort view draws whatever the view model's sort list holds, and its sort listener calls
 * submitSort. A failed sort result opens a dialog whose confirm button submits again. submitSort
 * only sends the order when DisplayCategory accepts the stored code; otherwise it asks the view
 * model to reload the categories.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.databinding.DishCategorySortFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategorySortResultTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategorySortViewModel;
import com.sankuai.ngboss.ui.sort.NGSortView;

import java.util.List;

public class DishCategorySortFragment extends BaseStateFragment {

    private DishCategorySortFragmentBinding binding;
    /**
     * Stays 0 when there are no arguments or the key is missing; submitSort uses it to choose
     * between submitting and reloading.
     */
    private int displayCategoryCode = 0;

    @Override
    protected BaseViewModel obtainViewModel() {
        // Every cast to DishCategorySortViewModel in this class holds only while this returns that
        // type.
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = DishCategorySortFragmentBinding.inflate(inflater, container, false);
        // Gives the layout's data binding a reference to this fragment.
        binding.setFragment(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        setRightVisibility(false);
        setTitle(getString(AppResources.StringRes.ng_dish_category_manage_sort));
        Bundle readExtras = getArguments();
        // Without arguments, the view model keeps its current list and type, and the code stays 0.
        if (readExtras != null) {
            ((DishCategorySortViewModel) getViewModel()).getSortList().setValue(readExtras.getParcelableArrayList("categories"));
            ((DishCategorySortViewModel) getViewModel()).setCategoriesType(readExtras.getInt("categories_type"));
            displayCategoryCode = readExtras.getInt("key_display_category_code", 0);
        }
        // The observers below are added after the list was set from the arguments; LiveData hands
        // its latest value to a new observer once it is active, so that first list still reaches
        // the sort view.
        binding.sortView.setOnSortListener(new NGSortView.OnSortListener() {
            @Override
            public void onSort() {
                submitSort();
            }
        });
        ((DishCategorySortViewModel) getViewModel()).getSortList().observe(this, list -> updateSortList(list));
        ((DishCategorySortViewModel) getViewModel()).getSortResult().observe(this, result -> handleSortResult(result));
    }

    private void updateSortList(List list) {
        binding.sortView.setData(list);
    }

    private void handleSortResult(DishCategorySortResultTO result) {
        // A null result is ignored, and a successful one needs no handling here, so only failures
        // reach the dialog.
        if (result == null) {
            return;
        }
        if (!result.isSuccess()) {
            showErrorDialog(result);
        }
    }

    private void showErrorDialog(DishCategorySortResultTO result) {
        // Shows the server message; cancel only closes the dialog, and confirm closes it and
        // submits the same order again.
        ConfirmDialog.builder()
                .setMessage(result.getMessage())
                .setCancelText(getString(AppResources.StringRes.ng_cancel))
                .setConfirmText(getString(AppResources.StringRes.ng_dish_sort_retry))
                .setCancelListener(DishCategorySortFragment::dismissDialog)
                .setConfirmListener(this::retrySave)
                .setContext(getContext())
                .show();
    }

    /**
     * Static because it needs nothing from the fragment, only the dialog it closes.
     */
    private static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    private void retrySave(Dialog dialog) {
        // The dialog closes before the retry starts, so a second failure opens a fresh dialog
        // rather than stacking on this one.
        dialog.dismiss();
        submitSort();
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010119";
    }

    protected DishCategorySortViewModel createViewModel() {
        return android.arch.lifecycle.ViewModelProviders.of(this).get(DishCategorySortViewModel.class);
    }

    private void submitSort() {
        // Each tap takes one of two paths: a code DisplayCategory accepts is sent with the order,
        // and any other code, including the default 0 if it is not accepted, only triggers a
        // category reload.
        if (DisplayCategory.Companion.isSupported(displayCategoryCode)) {
            ((DishCategorySortViewModel) getViewModel()).submitSort(BooleanUtils.orDefault(displayCategoryCode, 0));
        } else {
            ((DishCategorySortViewModel) getViewModel()).loadCategories();
        }
    }
}
