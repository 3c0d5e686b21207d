/*
 * Edits one dish category and can delete it, on top of a base form fragment that supplies the
 * binding, levelNames, categoryList and the form collection and validation. setupModeSpecificUi
 * reads the category from the arguments, binds it at once and asks the view model to reload it by
 * id; each categoryDetail value then replaces currentCategory and rebinds. Saving collects and
 * validates the form, rebuilds the category's images from its audit entries and sends it through
 * createCategory. Deleting goes through a confirmation dialog, and a non-null removeResult asks
 * again before a delete with flag 1.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.enums.ControlField;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.CategoryAction;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryEditorViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * 分类编辑/删除页面
 */
public class DishCategoryEditFragment extends DishCategoryBaseFragment2 {

    /**
     * Recomputed on every bindCategory from the current data; it decides which delete dialog and
     * flag showDeleteDialog uses.
     */
    private boolean firstLevelWithChildren;

    @Override
    protected void setupModeSpecificUi() {
        binding.contentLayout.setVisibility(View.INVISIBLE);
        setTitle(getString(AppResources.StringRes.ng_dish_category_manage_edit));
        Bundle intentParams = getArguments();
        // Without arguments no category is set and no observers are registered, so reloads and
        // delete results are not handled.
        if (intentParams == null) {
            return;
        }

        boolean isDeleteMode = intentParams.getBoolean("delete");
        currentCategory = intentParams.getParcelable("category");
        // The id is read with 0 as the fallback, so only a positive id triggers a reload.
        if (currentCategory != null && BooleanUtils.toLong(currentCategory.categoryId, 0L) > 0) {
            DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
            vm.loadCategory(currentCategory.categoryId);
        }

        if (isDeleteMode) {
            setRightText(getString(AppResources.StringRes.ng_dish_category_delete));
            // The right-hand delete action is wired to onCheckedImageClick, which opens the delete
            // dialog.
            setRightClickListener(this::onCheckedImageClick);
        }

        // Binds the argument copy right away; the reload result arrives later through
        // categoryDetail and binds again.
        bindCategory();

        binding.bottomBar.setVisibility(View.GONE);
        binding.saveButton.setText(getString(AppResources.StringRes.ng_save));
        // In this mode the bottom bar is hidden, and the save button is wired to
        // onUncheckedImageClick.
        binding.saveButton.setOnClickListener(this::onUncheckedImageClick);

        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();

        // 删除结果处理
        vm.removeResult.observe(this, this::handleRemoveResult);

        // 分类详情变化
        vm.categoryDetail.observe(this, this::updateCategory);

        // 菜品字段管控提示
        vm.fieldReadOnly.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean readOnly) {
                // A null value leaves the prompt unchanged; otherwise the read-only flag is passed
                // on with a callback that hides the dish field area.
                if (readOnly == null) {
                    return;
                }
                setDishFieldPromptText(ResourceUtils.getString(AppResources.StringRes.ng_dish_field_control_des),
                        readOnly,
                        () -> {
                            hideDishField();
                            // The Kotlin callback returns Unit, which Java expresses by returning
                            // null.
                            return null;
                        });
            }
        });
    }

    private void onCheckedImageClick(View view) {
        // 右上角按钮：删除当前分类
        showDeleteDialog();
    }

    /**
     * Bound to the save button. The order is collect the form, validate, rebuild multimedias, then
     * send.
     */
    private void onUncheckedImageClick(View view) {
        // Reported under this page's cid before validation, so a click is counted even when the
        // form is rejected.
        Statistics2.reportClick("b_eco_ng010374_mc", getPageCid());

        // 保存按钮
        collectFormData();
        if (!validateForm()) {
            return;
        }
        // Multimedias are rebuilt from the audit list before the category is sent.
        setupViews();
        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
        vm.createCategory(currentCategory);
    }

    private void handleRemoveResult(RemoveCategoryResultTO result) {
        // A non-null result opens the second-level confirmation, whose confirm sends a delete with
        // flag 1; a null result is treated as success, so a toast is shown and the page finishes.
        if (result != null) {
            ConfirmDialog
                    .builder()
                    .setMessage(getResources().getString(AppResources.StringRes.ng_dish_category_confirmed_delete_second_lever))
                    .setCancelText(getString(AppResources.StringRes.ng_cancel))
                    .setConfirmText(getString(AppResources.StringRes.ng_confirm))
                    .setConfirmListener(this::confirmForceDelete)
                    .create(getActivity())
                    .show();
        } else {
            showToast(getString(AppResources.StringRes.ng_delete_success));
            postFinishPage();
        }
    }

    private void confirmForceDelete(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
        vm.deleteCategory(currentCategory, 1);
    }

    private void updateCategory(final DishCategoryTO category) {
        // A null update keeps the current category but still rebinds, which also recomputes
        // firstLevelWithChildren.
        if (category != null) {
            currentCategory = category;
        }
        bindCategory();
    }

    @Override
    protected void submitCategory(CategoryAction action) {
        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
        vm.createCategory(action.getCategory());
    }

    @Override
    protected ArrayList<Integer> getSupportedDishTypes() {
        ArrayList<Integer> types = new ArrayList<>();
        if (currentCategory != null) {
            types.add(currentCategory.type);
        }
        return types;
    }

    /**
     * Keeps an audit entry only when its status is AUDITING or FAIL and its url is empty or its
     * type is the checked or unchecked image. Checked entries fill hasImg, all other kept entries
     * fill noHasImg, and a later entry replaces an earlier one. For example, a FAIL checked image
     * with url u1 and an AUDITING unchecked image with url u2 give setMultimedias(u1, u2); with no
     * kept entries both stay empty.
     */
    private void setupViews() {
        if (currentCategory == null) {
            return;
        }
        String hasImg = "";
        String noHasImg = "";
        if (CollectionUtils.isNotEmpty(currentCategory.auditMultimedias)) {
            for (ImageVerifyData img : currentCategory.auditMultimedias) {
                if ((StringUtils.isNotEmpty(img.getFileUrl())
                        && img.getContentType() != CategoryImageType.CHECKED_IMG.getValue()
                        && img.getContentType() != CategoryImageType.UNCHECKED_IMG.getValue())
                        || img.getAuditStatus() != AuditStatus.AUDITING.getValue()
                        && img.getAuditStatus() != AuditStatus.FAIL.getValue()) {
                    continue;
                }

                if (img.getContentType() == CategoryImageType.CHECKED_IMG.getValue()) {
                    hasImg = img.getFileUrl();
                } else {
                    noHasImg = img.getFileUrl();
                }
            }
        }

        // Called even when nothing was kept, so the multimedias are reset from the audit list on
        // each save.
        currentCategory.setMultimedias(hasImg, noHasImg);
    }


    private void showDeleteDialog() {
        // 检查是否有二级分类
        if (firstLevelWithChildren) {
            ConfirmDialog
                    .builder()
                    .setMessage(getResources().getString(AppResources.StringRes.ng_dish_category_confirmed_delete_second_lever))
                    .setCancelText(getString(AppResources.StringRes.ng_cancel))
                    .setConfirmText(getString(AppResources.StringRes.ng_confirm))
                    .setConfirmListener(this::confirmSecondLevelDelete)
                    .create(getActivity())
                    .show();
        } else {
            // 普通确认删除弹窗
            ConfirmDialog
                    .builder()
                    .setMessage(getResources().getString(AppResources.StringRes.ng_dish_category_confirmed_delete))
                    .setCancelText(getResources().getString(AppResources.StringRes.ng_cancel))
                    .setConfirmText(getResources().getString(AppResources.StringRes.ng_confirm))
                    .setConfirmListener(this::confirmFirstLevelDelete)
                    .create(getContext())
                    .show();
        }
    }

    private void confirmSecondLevelDelete(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
        vm.deleteCategory(currentCategory, 1);
    }

    private void confirmFirstLevelDelete(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
        vm.deleteCategory(currentCategory, 0);
    }

    private void bindCategory() {
        firstLevelWithChildren = currentCategory != null
                && currentCategory.isFirstLevel()
                && currentCategory.hasSubCategory();

        // The parent row stays hidden whatever the level, while the level text is always shown.
        binding.parentRow.setVisibility(View.GONE);
        binding.levelView.setVisibility(View.VISIBLE);
        if (currentCategory != null) {
            // Level 1 takes the first name and level 2 the second; other levels fall outside the
            // array.
            binding.levelView.setText(levelNames[currentCategory.level - 1]);
            updateLayoutForLevel(currentCategory.isFirstLevel());
            binding.parentNameView.setText(getParentDisplayName());
            binding.nameView.setText(currentCategory.name);
            binding.aliasView.setText(currentCategory.aliasName);
            binding.mnemonicView.setText(currentCategory.getNumMnemonicCode());

            NgImageDisplayLineView.setImg(binding.checkedImage, currentCategory.getImgUrl(CategoryImageType.CHECKED_IMG.getValue()));
            NgImageDisplayLineView.setOriginalImgUrl(binding.checkedImage, currentCategory.getImgUrl(CategoryImageType.CHECKED_IMG.getValue()));
            NgImageDisplayLineView.setImageVerifyData(binding.checkedImage, currentCategory.getAuditMultimedia(CategoryImageType.CHECKED_IMG));

            NgImageDisplayLineView.setImg(binding.uncheckedImage, currentCategory.getImgUrl(CategoryImageType.UNCHECKED_IMG.getValue()));
            NgImageDisplayLineView.setOriginalImgUrl(binding.uncheckedImage, currentCategory.getImgUrl(CategoryImageType.UNCHECKED_IMG.getValue()));
            NgImageDisplayLineView.setImageVerifyData(binding.uncheckedImage, currentCategory.getAuditMultimedia(CategoryImageType.UNCHECKED_IMG));

            // When isFormOrg is true, each field's editability comes from isControlField for its
            // own ControlField value, and both images share the MULTI_MEDIAS setting.
            if (currentCategory.isFormOrg()) {
                binding.nameView.setControlEditable(currentCategory.isControlField(ControlField.NAME.getValue()));
                binding.parentNameView.setEditAble(currentCategory.isControlField(ControlField.PARENT_NAME.getValue()));
                binding.aliasView.setControlEditable(currentCategory.isControlField(ControlField.ALIAS_NAME.getValue()));
                binding.mnemonicView.setControlEditable(currentCategory.isControlField(ControlField.NUM_MNEMONIC_CODE.getValue()));
                binding.inheritGroup.departmentGroup.departmentInheritView
                        .setEditAble(currentCategory.isControlField(ControlField.DEPARTMENT_INHERIT.getValue()));
                binding.inheritGroup.departmentGroup.departmentNameView
                        .setEditAble(currentCategory.isControlField(ControlField.DEPARTMENT_NAME.getValue()));
                binding.inheritGroup.taxGroup.taxInheritView
                        .setEditAble(currentCategory.isControlField(ControlField.TAX_RATE_INHERIT.getValue()));
                binding.inheritGroup.taxGroup.taxRateView
                        .setEditAble(currentCategory.isControlField(ControlField.TAX_RATE_VALUE.getValue()));
                binding.uncheckedImage.setImgEditable(currentCategory.isControlField(ControlField.MULTI_MEDIAS.getValue()));
                binding.checkedImage.setImgEditable(currentCategory.isControlField(ControlField.MULTI_MEDIAS.getValue()));
            }

            // Side and box categories hide the level and name rows and the parent, alias and
            // mnemonic views with their arrows, and the name input is disabled.
            if (currentCategory.isSideCategory() || currentCategory.isBoxCategory()) {
                binding.levelRow.setVisibility(View.GONE);
                binding.nameRow.setVisibility(View.GONE);
                binding.parentNameView.setVisibility(View.GONE);
                binding.parentArrow.setVisibility(View.GONE);
                binding.aliasView.setVisibility(View.GONE);
                binding.aliasArrow.setVisibility(View.GONE);
                binding.mnemonicView.setVisibility(View.GONE);
                binding.mnemonicArrow.setVisibility(View.GONE);
                binding.nameView.getEditText().setEnabled(false);
            }
        }
    }

    /**
     * 构建父分类显示名称
     */
    private String getParentDisplayName() {

        // For a second-level category, the first entry in categoryList whose id equals the parent
        // id is passed to setParentCategory before the name is read.
        if(currentCategory.isSecondLevel()){
            for (DishCategoryTO parentCategory : categoryList) {
                if(BooleanUtils.isEqual(parentCategory.getCategoryId(), currentCategory.getParentId())){
                    setParentCategory(parentCategory);
                    break;
                }
            }
        }

        // A null parentName is shown as an empty string.
        return currentCategory.parentName != null ? currentCategory.parentName : "";
    }

    @Override
    public void onFragmentAdd() {
        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
        // Applies the read-only value the view model already holds, if any, with the same hide
        // callback as the observer in setupModeSpecificUi.
        if (vm.fieldReadOnly.getValue() != null) {
            setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des)
                    , vm.fieldReadOnly.getValue(), () -> {
                        hideDishField();
                        return null;
                    });
        }
    }

    /**
     * Hides the dish field area and returns null to satisfy the Kotlin Unit return type.
     */
    private Unit hideDishField() {
        setDishFieldVisibility(false);
        return null;
    }

    @Override
    protected String getPageCid() {
        // Page id used when the save click is reported.
        return "c_eco_ng010121";
    }
}
