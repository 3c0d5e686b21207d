/*
 * Lets the user pick a double-name strategy and a category strategy from two wheel dialogs, plus a
 * target category from a picker page when the category strategy is not 1, and then opens
 * DishSelectPage with these choices as arguments. The dialog listeners, the picker callbacks and
 * buildArguments all share the four selection fields. Each strategy value is its wheel row index
 * plus one. Strategy 1 clears any chosen target, and any other strategy needs a category name
 * before the dish selection page can open.
 */
package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources.StringRes;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.FragmentSellOutConfigBinding;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.update.lib.CategoryPickerPage;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;
import com.sankuai.ngboss.mainfeature.dish.view.sellout.CategoryAdapter.CategoryItem;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import java.util.ArrayList;

public class SelloutConfigFragment extends BaseFragment {

    /**
     * Both defaults are 1, the value the first wheel row (index 0) maps to.
     */
    private final int defaultDoubleNameStrategy = 1;
    private final int defaultCategoryStrategy = 1;

    private FragmentSellOutConfigBinding binding;

    /**
     * Only the strategy dialog's confirm handler changes this; buildArguments copies it into the
     * bundle as it is.
     */
    private int doubleNameStrategy = defaultDoubleNameStrategy;
    private int categoryStrategy = defaultCategoryStrategy;

    private WheelDialog<DoubleNameStrategyAdapter.DoubleNameStrategy> strategyDialog;
    private WheelDialog<CategoryItem> categoryDialog;

    /**
     * Set together with categoryName by onCategoryChosen, and reset to 0 and "" when category
     * strategy 1 is confirmed; until then it keeps its field default.
     */
    private long targetCategoryId;
    private String categoryName;

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSellOutConfigBinding.inflate(inflater, container, false);
        setTitle(getString(StringRes.ng_dish_sell_out_config_title));

        // Both dialogs are built once per content view and reused on each click; their confirm
        // handlers write the fragment's fields and labels.
        strategyDialog = new WheelDialog<>(requireContext());
        strategyDialog.setTitleText(getString(StringRes.ng_dish_sell_out_import_name));
        DoubleNameStrategyAdapter strategyAdapter = new DoubleNameStrategyAdapter(getContext());
        strategyDialog.setDataAdapter(strategyAdapter, false, 0);
        strategyDialog.setWheelListener(new WheelDialogListener<DoubleNameStrategyAdapter.DoubleNameStrategy>() {
            @Override
            public void onCancel() {
                strategyDialog.dismiss();
            }

            @Override
            public void onConfirm(ArrayList<DoubleNameStrategyAdapter.DoubleNameStrategy> list, Dialog dialog) {
                // wheel indices start at 0, strategy values start at 1
                doubleNameStrategy = strategyDialog.getSelectedIndices()[0] + 1;
                // The single-column wheel returns one selected item, whose content becomes the
                // visible label.
                binding.doubleNameStrategyText.setText(list.get(0).getContent());
                strategyDialog.dismiss();
            }
        });

        categoryDialog = new WheelDialog<>(requireContext());
        categoryDialog.setDataAdapter(new CategoryAdapter(getContext()),false,0);
        categoryDialog.setWheelListener(new WheelDialogListener<CategoryItem>() {
            @Override
            public void onCancel() {
                categoryDialog.dismiss();
            }

            @Override
            public void onConfirm(ArrayList<CategoryItem> list, Dialog dialog) {
                // Uses the same mapping as the name strategy: the second wheel row yields strategy
                // 2.
                categoryStrategy = categoryDialog.getSelectedIndices()[0] + 1;
                binding.categoryStrategyText.setText(list.get(0).getContent());
                // Strategy 1 hides the target row and clears the earlier pick, so no old id or
                // name reaches the bundle and isCategoryNameValid passes without one.
                if (categoryStrategy == 1){
                    binding.targetCategoryText.setVisibility(View.GONE);
                    binding.targetCategoryText.setText("");
                    categoryName = "";
                    targetCategoryId = 0L;
                } else {
                    // Any other strategy shows the target row and keeps a category that was picked
                    // earlier.
                    binding.targetCategoryText.setVisibility(View.VISIBLE);
                }

                categoryDialog.dismiss();
            }
        });

        binding.selectDish.setOnClickListener(this::onSelectDishClick);
        binding.dishPageEntry.setOnClickListener(this::onOpenDishPageClick);
        binding.categoryStrategyText.setOnClickListener(this::onStrategyClick);
        binding.targetCategoryText.setOnClickListener(this::onCategoryPickClick);
        binding.doubleNameStrategyText.setOnClickListener(this::onDoubleNameClick);

        // Exposes the fragment to the layout's data-binding variable.
        binding.setFragment(this);

        return binding.getRoot();
    }

    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {

    }

    private void onSelectDishClick(View view){
        // A failed check has already shown its toast, so the page simply stays put.
        if(!isCategoryNameValid())return;
        startPage(DishSelectPage.class, buildArguments());
    }

    private void onOpenDishPageClick(View view){
        startPage(BookDetailHelper.class, null);
    }

    private void onStrategyClick(View view) {
        categoryDialog.show();
    }

    private void onCategoryPickClick(View view) {
        // The started page is cast and wired after it opens; cancel and confirm both close it with
        // finishPage.
        CategoryPickerPage page = (CategoryPickerPage) startPage(CategoryPickerPage.class, null);
        page.setOnCancelClickListener(v -> onDismissPage(page, v));
        page.setConfirmCallback((ConfirmCallback<DishCategoryTO>) (to) -> onCategoryChosen(page, to));
    }

    private static void onDismissPage(CategoryPickerPage page, View v) {
        page.finishPage();
    }

    /**
     * Stores the name as well as the id because isCategoryNameValid uses the name as the sign that
     * a category was chosen.
     */
    private void onCategoryChosen(CategoryPickerPage page, DishCategoryTO to) {
        binding.targetCategoryText.setText(to.getCategoryName());
        categoryName = to.getCategoryName();
        targetCategoryId = to.getCategoryId();
        page.finishPage();
    }

    private void onDoubleNameClick(View view) {
        strategyDialog.show();
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        // Scoped to this fragment, so the view model lasts as long as the fragment does.
        return ViewModelProviders.of(this).get(StateViewModel.class);
    }

    private boolean isCategoryNameValid(){
        // Strategy 1 needs no target category; any other strategy needs a non-empty name, or a
        // toast is shown and the method returns false.
        if(categoryStrategy == 1)return true;
        if(StringUtils.isEmpty(categoryName)){
            showToast(getString(StringRes.ng_dish_sell_out_select_instore_dish));
            return false;
        }
        return true;
    }


    /**
     * Packs the four current selections under fixed string keys; after strategy 1 is confirmed,
     * the id is 0 and the name is "".
     */
    private Bundle buildArguments() {
        Bundle args = new Bundle();
        args.putInt("doubleNameStrategy", doubleNameStrategy);
        args.putInt("categoryStrategy", categoryStrategy);
        args.putLong("targetCategoryId", targetCategoryId);
        args.putString("categoryName", categoryName);
        return args;
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010113";
    }

    public interface CancelListener{
        void onCancel();
    }
}
