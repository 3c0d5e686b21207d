/*
 * Shared editor for dish categories: it inflates the form, wires the level-dependent department
 * and tax-rate rows and the image pickers, and turns the inputs into a DishCategoryTO. View
 * creation runs setupViews, then the subclass's setupModeSpecificUi, which must create
 * currentCategory, then bindClickListeners. Saving is collectFormData, then validateForm, then a
 * subclass submit through DishCategoryEditorViewModel. When the view model reports saveError, a
 * confirm dialog lets the user resubmit the same category with its mnemonic-code check turned off.
 * Pickers and dialogs write straight into currentCategory and then call refreshInheritViews to
 * redraw.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.brand.BrandManager;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.DishCategoryBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentInheritType.DepartmentInheritHelper;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType.InheritFlagHelper;
import com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateInheritType.TaxRateInheritHelper;
import com.sankuai.ngboss.mainfeature.dish.batch.view.DepartmentSelectPage;
import com.sankuai.ngboss.mainfeature.dish.batch.view.OptionListAdapter;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.CategoryAction;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryEditorViewModel;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateSelectFragment;
import com.sankuai.ngboss.ui.select.SelectDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import java.util.ArrayList;
import java.util.List;

public abstract class DishCategoryBaseFragment2 extends BaseStateFragment {

    protected DishCategoryBaseBinding binding;

    /**
     * Fixed display names for the two category levels.
     */
    protected String[] levelNames = new String[]{"一级分类", "二级分类"};

    /**
     * Candidate parents read from the "categories" argument and offered by the parent picker.
     */
    protected List<DishCategoryTO> categoryList;

    // 当前分类
    protected DishCategoryTO currentCategory;

    /**
     * Chosen parent for a second-level category; it is written only through setParentCategory,
     * which also pushes it to the binding.
     */
    private DishCategoryTO parentCategory;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(final LayoutInflater inflater, final ViewGroup container) {
        // The binding must exist before the three setup steps, since each one reads it.
        binding = DishCategoryBaseBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        setupViews();
        setupModeSpecificUi();
        bindClickListeners();
        return binding.getRoot();
    }

    private void setupViews() {
        binding.aliasInput.setVisibility(BrandManager.INSTANCE.isLightBoat() ? View.GONE : View.VISIBLE);
        binding.aliasDivider.setVisibility(BrandManager.INSTANCE.isLightBoat() ? View.GONE : View.VISIBLE);
        binding.parentCategoryView.setOnClickListener(this::onParentCategoryClick);
        // Requires the fragment to have been started with arguments holding the "categories" list.
        categoryList = getArguments().getParcelableArrayList("categories");
        binding.mnemonicCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        binding.displaySwitch.setOnCheckChangedListener(this::onHideSwitchChanged);
        binding.setOtherPriceEnabled(OtherPriceUtil.isEnabled());

        ((DishCategoryEditorViewModel) getViewModel()).saveError.observe(this, action -> showValidationDialog(action));
        ((DishCategoryEditorViewModel) getViewModel()).getTaxRateRequired().observe(this, otherPrice -> updateOtherPriceVisibility(otherPrice));

        ((DishCategoryEditorViewModel) getViewModel()).loadData();

        ((DishCategoryEditorViewModel) getViewModel()).loadConfig();
    }

    private void onParentCategoryClick(View view) {
        showParentCategoryPicker(categoryList);
    }

    private void onHideSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            showToast("隐藏该分类会导致分类下的全部菜品被隐藏，可能会导致相关套餐被隐藏");
        }
    }

    private void showValidationDialog(CategoryAction action) {
        if (action != null) {
            ConfirmDialog.builder()
                .setMessage(action.getMessage())
                .setCancelText(ResourceUtils.getString(AppResources.StringRes.ng_dish_return_to_edit))
                .setConfirmText(ResourceUtils.getString(AppResources.StringRes.ng_dish_continue_to_save))
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    // collectFormData sets this flag to 1; confirming sets it to 0 on the same
                    // category before resubmitting, without collecting the form again.
                    action.getCategory().checkNumMnemonicCode = 0;
                    submitCategory(action);
                })
                .create(getActivity())
                .show();
        }
    }

    /**
     * 子类需要选择因业务模式需要做的操作
     */
    protected abstract void setupModeSpecificUi();

    /**
     * Sends a category that the user chose to save after a validation warning.
     */
    protected abstract void submitCategory(CategoryAction action);

    /**
     * Dish types the parent picker should list.
     */
    protected abstract ArrayList<Integer> getSupportedDishTypes();
    private void updateOtherPriceVisibility(Boolean otherPrice) {
        // A null value counts as false, hiding the required mark on the tax-rate row.
        boolean isOtherPriceVisible = BooleanUtils.getOrDefault(otherPrice, false);
        binding.settingsLayout.taxRateSection.requiredMark.setVisibility(isOtherPriceVisible ? View.VISIBLE : View.GONE);
    }
    /**
     * 子类可以按需重写该方法来调整绑定的点击事件
     */
    protected void bindClickListeners() {
        binding.settingsLayout.taxRateSection.typeView.setOnClickListener(this::onTaxRateInheritClick);
        binding.settingsLayout.taxRateSection.valueView.setOnClickListener(this::onTaxRateEditClick);
        binding.settingsLayout.departmentSection.typeView.setOnClickListener(this::onDepartmentInheritClick);
        binding.settingsLayout.departmentSection.valueView.setOnClickListener(this::onDepartmentEditClick);
        binding.checkedImageView.setOnClickListener(this::onCheckedImageClick);
        binding.uncheckedImageView.setOnClickListener(this::onUncheckedImageClick);
    }

    private void onTaxRateInheritClick(View v) {
        // A first-level category has no parent to inherit from, so the type row opens the tax-rate
        // picker directly. A second-level one first chooses the inherit mode, defaulting to
        // INHERIT_BASE when unset.
        if (currentCategory.isFirstLevel()) {
            openTaxRatePage();
        } else {
            showTaxRateInheritDialog(BooleanUtils.getOrDefault(currentCategory.taxRateInherit, InheritType.INHERIT_BASE.getValue()));
        }
    }

    private void onTaxRateEditClick(View v) {
        openTaxRatePage();
    }

    private void onDepartmentInheritClick(View v) {
        // Same split as the tax-rate row: first level picks a department directly, second level
        // chooses the inherit mode first.
        if (currentCategory.isFirstLevel()) {
            openDepartmentPage();
        } else {
            showDepartmentInheritDialog(BooleanUtils.getOrDefault(currentCategory.departmentInherit, InheritType.INHERIT_BASE.getValue()));
        }
    }

    private void onDepartmentEditClick(View v) {
        openDepartmentPage();
    }

    private void onCheckedImageClick(View v) {
        uploadImage(CategoryImageType.CHECKED_IMG.getValue(), binding.checkedImageView);
    }

    private void onUncheckedImageClick(View v) {
        uploadImage(CategoryImageType.UNCHECKED_IMG.getValue(), binding.uncheckedImageView);
    }

    public void showParentCategoryPicker(List<DishCategoryTO> categoryList) {
        // With no candidate parents, the user gets a toast and no picker opens.
        if (com.sankuai.ngboss.baselibrary.utils.CollectionUtils.isEmpty(categoryList)) {
            showToast("暂无一级分类");
            return;
        }
        SelectDialog<DishCategoryTO> dialog = new SelectDialog<>();
        Bundle argument = new Bundle();
        argument.putSerializable("categoryType", getSupportedDishTypes());
        DishCategoryParentSelectFragment page = (DishCategoryParentSelectFragment) startPage(DishCategoryParentSelectFragment.class, argument);
        // The SelectDialog only carries the selection state; the parent-select page is preset with
        // the current parent, and on confirm the dialog's selection becomes the new parent and its
        // name fills the row.
        page.setSelectState(dialog, parentCategory);
        page.setConfirmListener(() -> {
            setParentCategory(dialog.getSelected());
            binding.parentCategoryView.setText(parentCategory.getItemName());
        });
    }

    protected DishCategoryEditorViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishCategoryEditorViewModel.class);
    }

    /**
     * Second-level categories show the parent row and hide the first-level section; first level
     * does the opposite. The binding is re-executed at once so the views reflect the new level
     * immediately.
     */
    protected void updateLayoutForLevel(boolean firstLevel) {
        binding.parentCategoryView.setVisibility(firstLevel ? View.GONE : View.VISIBLE);
        binding.parentCategoryDivider.setVisibility(firstLevel ? View.GONE : View.VISIBLE);
        binding.firstLevelSection.setVisibility(firstLevel ? View.VISIBLE : View.GONE);
        refreshInheritViews();
        binding.setCategory(currentCategory);
        binding.executePendingBindings();
    }

    protected void setParentCategory(DishCategoryTO parent) {
        parentCategory = parent;
        binding.setParentCategory(parent);
    }

    protected void refreshInheritViews() {
        LinearLayout departmentContainer = binding.settingsLayout.departmentSection.container;
        departmentContainer.setVisibility(BrandManager.INSTANCE.isLightBoat() ? View.GONE : View.VISIBLE);
        // A value row is shown only for a second-level category that does not inherit. For
        // example, a second-level category with departmentInherit set to NO_INHERIT_BASE shows the
        // department value row, while one set to INHERIT_BASE hides it.
        boolean departmentInherit = InheritFlagHelper.isInherit(currentCategory.departmentInherit);
        boolean showDepartmentSection = !departmentInherit && currentCategory.isSecondLevel();
        boolean taxRateInherit = InheritFlagHelper.isInherit(currentCategory.taxRateInherit);
        boolean showTaxRateSection = !taxRateInherit && currentCategory.isSecondLevel();
        binding.settingsLayout.departmentSection.valueView.setVisibility(showDepartmentSection ? View.VISIBLE : View.GONE);
        binding.settingsLayout.departmentSection.valueDivider.setVisibility(showDepartmentSection ? View.VISIBLE : View.GONE);
        binding.settingsLayout.taxRateSection.valueView.setVisibility(showTaxRateSection ? View.VISIBLE : View.GONE);
        binding.settingsLayout.taxRateSection.valueDivider.setVisibility(showTaxRateSection ? View.VISIBLE : View.GONE);
        // First-level categories show the actual department and tax title on the type row.
        // Second-level ones show the inherit label there and the value on the separate value row.
        if (currentCategory.isFirstLevel()) {
            binding.settingsLayout.departmentSection.typeView.setText(currentCategory.departmentName);
            binding.settingsLayout.taxRateSection.typeView.setText(TaxRateTO.Companion.formatTitle(currentCategory.taxFree, currentCategory.taxRateValue, currentCategory.taxCategoryName));
        } else {
            // A null inherit flag is treated as 0 when choosing the label.
            binding.settingsLayout.departmentSection.typeView.setText(DepartmentInheritHelper.getLabel(BooleanUtils.getOrDefault(currentCategory.departmentInherit, 0)));
            binding.settingsLayout.departmentSection.valueView.setText(currentCategory.departmentName);
            binding.settingsLayout.taxRateSection.typeView.setText(TaxRateInheritHelper.getLabel(BooleanUtils.getOrDefault(currentCategory.taxRateInherit, 0)));
            binding.settingsLayout.taxRateSection.valueView.setText(TaxRateTO.Companion.formatTitle(currentCategory.taxFree, currentCategory.taxRateValue, currentCategory.taxCategoryName));
        }
    }

    protected void collectFormData() {
        // The trimmed name is stored in both name fields; validateForm checks name, so an empty or
        // whitespace-only input fails there.
        String categoryName = binding.nameInput.getText() == null ? null : binding.nameInput.getText().trim();
        currentCategory.categoryName = categoryName;
        currentCategory.name = categoryName;
        currentCategory.parentId = resolveParentId();
        currentCategory.setCategoryAliasName(binding.aliasInput.getText());
        currentCategory.aliasName = binding.aliasInput.getText();
        currentCategory.setNumMnemonicCode(binding.mnemonicCodeInput.getText());
        // Set on every collect so a normal save asks for the mnemonic-code check; only the
        // validation dialog sets it to 0.
        currentCategory.checkNumMnemonicCode = 1;
    }

    /**
     * Returns 0 for first level, null for a second level with no parent chosen, otherwise the
     * parent's id; validateForm treats null as a missing parent.
     */
    protected Long resolveParentId() {
        if (currentCategory.isFirstLevel()) {
            return 0L;
        } else if (parentCategory == null) {
            return null;
        } else {
            return parentCategory.getCategoryId();
        }
    }

    protected boolean validateForm() {
        if (TextUtils.isEmpty(currentCategory.name)) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_category_name_note));
            return false;
        }
        // The normalized input is compared against four fixed banquet names and rejected with the
        // duplicate-name message.
        if (isBanquetCategoryName(StringUtils.normalize(binding.nameInput.getText()))) {
            showToast(ResourceUtils.getFormattedString(AppResources.StringRes.ng_dish_category_name_is_duplicate, StringUtils.normalize(binding.nameInput.getText())));
            return false;
        }
        Long parentId = resolveParentId();
        if (parentId == null) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_category_parent_note));
            return false;
        }
        // Validation also changes the model: first level always stores NO_INHERIT_BASE for both
        // fields, and the tax rate is required only when the view model's tax-rate flag is true.
        if (currentCategory.isFirstLevel()) {
            currentCategory.departmentInherit = InheritType.NO_INHERIT_BASE.getValue();
            currentCategory.taxRateInherit = InheritType.NO_INHERIT_BASE.getValue();
            boolean otherPriceEnabled = BooleanUtils.getOrDefault(((DishCategoryEditorViewModel) getViewModel()).getTaxRateRequired().getValue(), false);

            if (otherPriceEnabled && TextUtils.isEmpty(currentCategory.taxRateUuid)) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_input_tax_rate_tip));
                return false;
            }
        } else {
            if (currentCategory.departmentInherit == InheritType.NO_INHERIT_BASE.getValue()) {
                // A null org id becomes -1, so a missing department fails the greater-than-zero
                // check just like an id of 0.
                long deptOrgId = BooleanUtils.getOrDefault(currentCategory.departmentOrgId, -1L);
                if (deptOrgId <= 0L) {
                    showToast(ResourceUtils.getString(AppResources.StringRes.ng_input_department_tip));
                    return false;
                }
            } else {
                // When the department is inherited, any department chosen earlier is cleared so it
                // is not sent with the category.
                currentCategory.departmentName = null;
                currentCategory.departmentOrgId = null;
            }
            if (currentCategory.taxRateInherit == InheritType.NO_INHERIT_BASE.getValue()) {
                if (TextUtils.isEmpty(currentCategory.taxRateUuid)) {
                    showToast(ResourceUtils.getString(AppResources.StringRes.ng_input_tax_rate_tip));
                    return false;
                }
            } else {
                // Same rule for tax: an inherited rate drops any uuid and value chosen earlier.
                currentCategory.taxRateUuid = null;
                currentCategory.taxRateValue = null;
            }
        }
        return true;
    }

    /**
     * Exact matches only; the caller normalizes the text before passing it in.
     */
    private boolean isBanquetCategoryName(String name) {
        return StringUtils.contentEquals(name, "宴会套餐") || StringUtils.contentEquals(name, "自定义宴会套餐")
                || StringUtils.contentEquals(name, "通用宴会套餐") || StringUtils.contentEquals(name, "通用自定义宴会套餐");
    }

    private void showTaxRateInheritDialog(int currentValue) {
        WheelDialog<InheritType> wheelDialog = new WheelDialog<>(this.requireContext());
        OptionListAdapter adapter = new OptionListAdapter(TaxRateInheritHelper.getOptions());
        wheelDialog.setTitleText(ResourceUtils.getString(AppResources.StringRes.ng_tax_rate_dialog_title));
        wheelDialog.setAdapter(adapter, false, 0);
        // The wheel opens on the index of the current inherit value as mapped by
        // InheritFlagHelper.
        wheelDialog.setSelectedIndexes(new int[]{InheritFlagHelper.indexOf(currentValue)});
        wheelDialog.setListener(new WheelDialogListener() {
            @Override
            public void onCancel() {
                ELog.info("BaseDishCategoryEditorFragment", "method = 【showTaxRateTypeDialog】，onCancel clicked");
            }

            @Override
            public void onConfirm(ArrayList list, Dialog dialog) {
                // The model changes only when exactly one option comes back; any other result just
                // closes the dialog.
                if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(list) && list.size() == 1) {
                    currentCategory.taxRateInherit = (((InheritType)list.get(0)).getValue());
                    refreshInheritViews();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }
        });
        wheelDialog.show();
    }

    protected void openTaxRatePage() {
        Bundle bundle = new Bundle();
        // The current uuid is passed so the picker can start from it. On selection, the uuid,
        // latest rate, category name and tax-free flag are all copied before the rows are redrawn.
        bundle.putString("tax_rate_uuid", currentCategory.taxRateUuid);
        ((TaxRateSelectFragment) startPage(TaxRateSelectFragment.class, bundle))
                .setOnTaxRateSelectedListener(taxRate -> {
                    currentCategory.taxRateUuid = taxRate.getTaxRateUuid();
                    currentCategory.taxRateValue = taxRate.getLatestTaxRate();
                    currentCategory.taxCategoryName = taxRate.getTaxCategoryName();
                    currentCategory.taxFree = taxRate.getTaxFree();
                    refreshInheritViews();
                    return null;
                });
    }

    /**
     * Mirrors the tax-rate wheel, writing the chosen InheritType value into departmentInherit.
     */
    protected void showDepartmentInheritDialog(int currentValue) {
        WheelDialog<InheritType> wheelDialog = new WheelDialog<>(this.requireContext());
        wheelDialog.setTitleText(ResourceUtils.getString(AppResources.StringRes.ng_department_dialog_title));
        wheelDialog.setAdapter(new OptionListAdapter(DepartmentInheritHelper.getOptions()), false, 0);
        wheelDialog.setSelectedIndexes(new int[]{InheritFlagHelper.indexOf(currentValue)});
        wheelDialog.setListener(new WheelDialogListener() {
            @Override
            public void onCancel() {
                ELog.info("BaseDishCategoryEditorFragment", "method = 【showDepartmentTypeDialog】，onCancel clicked");
            }

            @Override
            public void onConfirm(ArrayList option, Dialog dialog) {
                // As with the tax-rate wheel, only a single returned option is applied.
                if (!com.sankuai.common.utils.CollectionUtils.isEmpty(option) && option.size() == 1) {
                    InheritType type = (InheritType)option.get(0);
                    currentCategory.departmentInherit = (type.getValue());
                    refreshInheritViews();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }
        });
        wheelDialog.show();
    }

    protected void openDepartmentPage() {
        Bundle bundle = new Bundle();
        // A null org id is sent as -1.
        bundle.putLong("department_id", BooleanUtils.getOrDefault(currentCategory.departmentOrgId, -1L));
        DepartmentSelectPage page = (DepartmentSelectPage) startPage(DepartmentSelectPage.class, bundle);
        page.setOnDepartmentSelectedListener(department -> {
            currentCategory.departmentOrgId = department.getOrgId();
            currentCategory.departmentName = department.getDepartName();
            refreshInheritViews();
            return null;
        });
    }

    private void uploadImage(int imgType, NgImageDisplayLineView view) {
        // Read-only image views ignore taps.
        if (view.isReadOnly()) {
            return;
        }
        String buttonText = "";
        PickImageHelper.OnCustomBtnClickListener onCustomBtnClickListener = null;
        // The extra delete button is offered only when the category already has a URL for this
        // image type; otherwise the text is empty and no listener is attached.
        if (currentCategory != null && !StringUtils.isEmpty(currentCategory.getImgUrl(imgType))) {
            buttonText = "删除";
            onCustomBtnClickListener = () -> removeImage(view, imgType);
        }

        PickImageHelper.ImageSelector imageSelector = PickImageHelper.ImageSelector.builder()
                .setContext(getContext())
                .setParams(PickImageHelper.defaultParams())
                .setDestUrl("/api/v1/cashier/images/ba-token")
                .setCustomBtnText(buttonText)
                .setOnCustomBtnClickListener(onCustomBtnClickListener)
                .setOnUploadImageListener(imageBean -> onImageUploaded(imgType, view, imageBean))
                .build();
        PickImageHelper.startImageSelector(imageSelector);
    }

    private void removeImage(NgImageDisplayLineView view, int imgType) {
        // An approved image is removed by clearing its URL on the category; otherwise the pending
        // audit entry for that type is dropped. The view is cleared in both cases.
        if (view.isApproved()) {
            currentCategory.setImgUrl(null, imgType);
        } else {
            currentCategory.removeAuditMultimedia(imgType);
        }
        view.setImage(null);
    }

    private void onImageUploaded(int imgType, NgImageDisplayLineView view, ImageBean imageBean) {
        applyUploadedImage(imageBean, imgType, view);
    }

    private void applyUploadedImage(final ImageBean result, final int imageType, final NgImageDisplayLineView imageDisplayLineView) {
        // A null result is ignored with no message, while a result without a URL shows the
        // upload-failure toast.
        if (result == null) {
            return;
        }
        if (StringUtils.isNotEmpty(result.url) && currentCategory != null) {
            // The multimedia for this type is reset before the new URL is written, and the pending
            // audit entry is dropped afterwards.
            currentCategory.resetMultimedias(imageType);
            currentCategory.setImgUrl(result.url, imageType);
            currentCategory.removeAuditMultimedia(imageType);
            imageDisplayLineView.setImage(result.url);
        } else {
            showToast(getString(AppResources.StringRes.ng_upload_fail));
        }
    }
}
