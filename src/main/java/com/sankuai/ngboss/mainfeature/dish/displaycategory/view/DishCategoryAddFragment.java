/*
 * Drives the screen for creating a new dish category on top of the shared editor base. It starts a
 * blank category whose department and tax rate inherit from the base, and defaults the level
 * selector to its first entry. Both save buttons run the same collect, validate and submit path
 * and differ only in the boolean passed to updateCategory. The view model's saveSuccess value then
 * decides whether the page closes or the form is cleared for another entry.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.brand.BrandManager;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.CategoryAction;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryEditorViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamType;

import java.util.ArrayList;
import java.util.Arrays;

public class DishCategoryAddFragment extends DishCategoryBaseFragment2 {
    @Override
    protected void setupModeSpecificUi() {
        setTitle(getString(AppResources.StringRes.ng_dish_category_manage_add));
        // This runs during the base fragment's view creation, so the new category exists before
        // bindClickListeners and before any handler reads currentCategory.
        currentCategory = new DishCategoryTO();
        currentCategory.departmentInherit = InheritType.INHERIT_BASE.getValue();
        currentCategory.taxRateInherit = InheritType.INHERIT_BASE.getValue();
        binding.levelSelector.setLabels(Arrays.asList(ResourceUtils.getStringArray(AppResources.ArrayRes.ng_dish_category_level_items)));
        binding.levelSelector.setOnLabelSelectChangeListener((tv, label, select, position) -> {
            // Selecting position 0, or deselecting position 1, both mean first level. For example,
            // selecting position 1 gives false, so level becomes 2 and the parent picker row is
            // shown.
            boolean firstLevel = position == 0 && select || position == 1 && !select;
            currentCategory.level = (firstLevel ? 1 : 2);
            updateLayoutForLevel(firstLevel);
        });
        binding.levelSelector.setSelects(new int[]{0});

        binding.levelSelector.setVisibility(View.VISIBLE);
        binding.levelView.setVisibility(View.GONE);

        // Level and layout are set directly here rather than relying on setSelects to fire the
        // listener.
        currentCategory.level = (1);
        updateLayoutForLevel(true);

        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.saveAndContinueButton.setOnClickListener(this::onSaveAndContinueClick);

        ((DishCategoryEditorViewModel)getViewModel()).saveSuccess.observe(this, aBoolean -> {
            onSaveSuccess(aBoolean);
        });
    }

    private void onSaveClick(View v){
        saveCategory(true);
    }

    private void onSaveAndContinueClick(View v){
        saveCategory(false);
    }

    private void onSaveSuccess(Boolean aBoolean) {
        // On true the page closes; on false it stays open and the entries are cleared so another
        // category can be added with the same level and parent.
        if (aBoolean) {
            postFinishPage();
        } else {
            resetForm();
        }
    }

    /**
     * parseChecked goes straight to updateCategory: true from the plain save button, false from
     * save-and-continue. Nothing is sent when validateForm fails, and validation may also rewrite
     * the inherit, department and tax fields of currentCategory before the submit.
     */
    private void saveCategory(boolean parseChecked) {
        Statistics2.reportClick("b_eco_ng010373_mc",getPageCid());
        collectFormData();
        if (validateForm()) {
            ((DishCategoryEditorViewModel) getViewModel()).updateCategory(currentCategory, parseChecked);
        }
    }

    /**
     * Resubmits the category carried by a validation-dialog action with its own save flag, after
     * the base has set its mnemonic-code check to 0.
     */
    @Override
    protected void submitCategory(CategoryAction action) {
        ((DishCategoryEditorViewModel) getViewModel()).updateCategory(action.getCategory(), action.getSaveFlag());
    }

    @Override
    protected ArrayList<Integer> getSupportedDishTypes() {
        // Combo dishes are always offered, and banquet dishes only when the brand is not light
        // boat. The base passes this list to the parent-category picker under "categoryType".
        ArrayList<Integer> allowedDishTypes = new ArrayList<>();
        allowedDishTypes.add(DishParamType.SPU_AND_COMBO.getValue());
        if (!BrandManager.INSTANCE.isLightBoat()) {
            allowedDishTypes.add(DishParamType.BANQUET.getValue());
        }
        return allowedDishTypes;
    }
    /**
     * Clears names, images, department name and tax values and restores base inheritance, while
     * level and the chosen parent are kept. It then redraws the inherit rows so the screen matches
     * the cleared model.
     */
    private void resetForm() {
        binding.nameInput.setText("");
        binding.aliasInput.setText("");
        binding.mnemonicCodeInput.setText("");
        binding.nameInput.requestFocus();
        binding.checkedImageView.setImage("");
        binding.uncheckedImageView.setImage("");
        currentCategory.multimedias = null;
        currentCategory.auditMultimedias = null;
        currentCategory.categoryName = "";
        currentCategory.setCategoryAliasName("");
        currentCategory.setNumMnemonicCode("");
        currentCategory.departmentInherit = InheritType.INHERIT_BASE.getValue();
        currentCategory.taxRateInherit = InheritType.INHERIT_BASE.getValue();
        currentCategory.departmentName = "";
        currentCategory.taxRateUuid = "";
        currentCategory.taxRateValue = null;
        currentCategory.taxFree = 0;
        refreshInheritViews();
    }
    @Override
    protected String getPageCid() {
        // Page id sent with the save click statistic and returned to the base.
        return "c_eco_ng010120";
    }

}
