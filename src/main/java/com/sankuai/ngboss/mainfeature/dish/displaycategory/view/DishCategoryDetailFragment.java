/*
 * Shows a read-only view of one dish category and, when opened in delete mode, lets the user
 * delete it. initData reads the category and the mode from the arguments and draws them at once.
 * onFragmentAdd then asks the view model to reload the category by id, and each non-null
 * categoryDetail value replaces the local copy and redraws through refreshUi. Deleting goes
 * through a confirmation dialog whose text and delete flag depend on whether the category is first
 * level with subcategories.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseContentFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.DishCategoryDetailBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentInheritFormatter;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritFlagHelper;
import com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateInheritFormatter;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryEditorViewModel;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;

/**
 * 分类详情页面
 */
public class DishCategoryDetailFragment extends BaseContentFragment {

    /**
     * Must be inflated before initData runs, because refreshUi and loadImage write straight into
     * it.
     */
    private DishCategoryDetailBinding viewBinding;
    /**
     * Starts as the argument copy and is replaced by each non-null reload; refreshUi, the delete
     * callbacks and onFragmentAdd all read it.
     */
    private DishCategoryTO category;
    private boolean deleteMode;
    /**
     * Computed once in initData from the argument copy and not updated by reloads; it picks which
     * delete dialog and flag are used.
     */
    private boolean firstLevelWithChildren;
    // 层级名称映射
    private String[] levelNames = {"一级分类", "二级分类"};

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        viewBinding = DishCategoryDetailBinding.inflate(inflater, container, false);
        viewBinding.setLifecycleOwner(this);

        // The argument copy is drawn first; the observer registered next redraws when the reloaded
        // category arrives.
        initData();
        observeViewModel();

        return viewBinding.getRoot();
    }

    private void initData() {
        setTitle(getString(AppResources.StringRes.ng_dish_category_manage_look));
        Bundle intentParams = getArguments();

        // Without arguments nothing is drawn, no delete action is set and category stays null.
        if (intentParams == null) {
            return;
        }

        // A missing "delete" key reads as false, so the right-hand delete action appears only when
        // the caller asks for it.
        deleteMode = intentParams.getBoolean("delete");

        if (deleteMode) {
            setRightText(getString(AppResources.StringRes.ng_dish_category_delete));
            setRightClickListener(this::onDeleteClick);
        }

        category = (DishCategoryTO) intentParams.get("category");
        firstLevelWithChildren = category != null && category.isFirstLevel() && category.hasSubCategory();
        refreshUi();
    }


    private void onDeleteClick(View view) {
        // Both branches end in deleteCategory for the current category; only the message and the
        // flag differ, with 1 for a first-level category with children and 0 otherwise.
        if (firstLevelWithChildren) {
            // 有二级分类时的特殊提示
            ConfirmDialog
                    .builder()
                    .setMessage(getResources().getString(AppResources.StringRes.ng_dish_category_confirmed_delete_second_lever))
                    .setCancelText(getString(AppResources.StringRes.ng_cancel))
                    .setConfirmText(getString(AppResources.StringRes.ng_confirm))
                    .setConfirmListener(this::confirmSecondLevelDelete)
                    .create(getActivity())
                    .show();
        } else {
            // 普通删除确认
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
        // The null check lets the delete request still be sent when no dialog is passed.
        if (dialog != null) {
            dialog.dismiss();
        }
        ((DishCategoryEditorViewModel) getViewModel()).deleteCategory(category, 1);
    }


    private void confirmFirstLevelDelete(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ((DishCategoryEditorViewModel) getViewModel()).deleteCategory(category, 0);
    }

    private void observeViewModel() {
        DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
        vm.categoryDetail.observe(this, this::onCategoryChanged);
    }

    private void onCategoryChanged(final DishCategoryTO category) {
        // Null values from the view model are ignored, so the last shown data stays on screen.
        if (category != null) {
            this.category = category;
            // The reloaded text arrives in name and aliasName and is copied into categoryName and
            // categoryAliasName so both pairs agree before the redraw.
            this.category.categoryName = this.category.name;
            this.category.categoryAliasName = this.category.aliasName;
            refreshUi();
        }
    }

    private void refreshUi() {
        viewBinding.nameView.setText(category.getCategoryName());
        viewBinding.levelView.setText(levelNames[category.level - 1]);

        // 父分类显示/隐藏逻辑
        toggleParentVisibility(category.isFirstLevel());

        // An empty alias or mnemonic code is shown as the shared empty-value text instead of a
        // blank row.
        viewBinding.aliasView.setText(
                StringUtils.isEmpty(category.getCategoryAliasName()) ?
                        getString(AppResources.StringRes.ng_dish_category_empty) :
                        category.getCategoryAliasName()
        );
        viewBinding.mnemonicView.setText(
                StringUtils.isEmpty(category.getNumMnemonicCode()) ?
                        getString(AppResources.StringRes.ng_dish_category_empty) :
                        category.getNumMnemonicCode()
        );

        // Each inherit row is hidden when the helper reports its flag as inherited and shown
        // otherwise.
        viewBinding.departmentInheritRow.setVisibility(
                InheritFlagHelper.Companion.isInherited(category.departmentInherit) ? View.GONE : View.VISIBLE
        );
        viewBinding.taxRateInheritRow.setVisibility(
                InheritFlagHelper.Companion.isInherited(category.taxRateInherit) ? View.GONE : View.VISIBLE
        );

        // The flag is turned into an int with 0 as the fallback before the formatter builds its
        // description.
        viewBinding.departmentInheritText.setText(
                DepartmentInheritFormatter.Companion.getDesc(BooleanUtils.toInt(category.departmentInherit, 0))
        );
        viewBinding.taxRateInheritText.setText(
                TaxRateInheritFormatter.Companion.getDesc(BooleanUtils.toInt(category.taxRateInherit, 0))
        );
        viewBinding.departmentNameView.setText(category.departmentName);

        // The tax text is built from the tax-free flag, the rate value and the tax category name
        // together.
        viewBinding.taxRateText.setText(
                TaxRateTO.Companion.formatTitle(
                        category.taxFree,
                        category.taxRateValue,
                        category.taxCategoryName
                )
        );

        // 加载图片
        loadImage(category.getImgUrl(CategoryImageType.CHECKED_IMG.getValue()), CategoryImageType.CHECKED_IMG.getValue());
        // Each image url is looked up by its type value, and the same value is passed on so
        // loadImage can choose the target view.
        loadImage(category.getImgUrl(CategoryImageType.UNCHECKED_IMG.getValue()), CategoryImageType.UNCHECKED_IMG.getValue());
    }

    private void loadImage(String url, int type) {
        // An empty url leaves the image view untouched, so any image already loaded stays.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // Types are compared as boxed Integers; a type matching neither constant loads nothing.
        if (BooleanUtils.isEqual(Integer.valueOf(type), Integer.valueOf(CategoryImageType.CHECKED_IMG.getValue()))) {
            Glide.with(getContext())
                    .load(url)
                    .into(viewBinding.checkedImageView);
        }
        if (BooleanUtils.isEqual(Integer.valueOf(type), Integer.valueOf(CategoryImageType.UNCHECKED_IMG.getValue()))) {
            Glide.with(getContext())
                    .load(url)
                    .into(viewBinding.uncheckedImageView);
        }
    }

    protected DishCategoryEditorViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishCategoryEditorViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        // The id is read with -1 as the fallback, so a missing or non-positive id skips the reload
        // and only the argument data stays shown.
        if (BooleanUtils.toLong(category.categoryId, -1L) > 0) {
            DishCategoryEditorViewModel vm = (DishCategoryEditorViewModel) getViewModel();
            vm.loadCategory(category.categoryId);
        }
    }

    /**
     * 控制父分类行的显示/隐藏
     *
     * @param isFirstLevel 是否为一级分类
     */
    private void toggleParentVisibility(boolean isFirstLevel) {
        // First-level categories show the first-level row and note instead of the parent row;
        // second-level ones show the parent name and hide both.
        if (isFirstLevel) {
            // 一级分类：隐藏父分类行
            viewBinding.parentRow.setVisibility(View.GONE);
            viewBinding.firstLevelRow.setVisibility(View.VISIBLE);
            viewBinding.firstLevelNote.setVisibility(View.VISIBLE);
        } else {
            // 二级分类：显示父分类行
            viewBinding.parentRow.setVisibility(View.VISIBLE);
            viewBinding.parentNameView.setText(category.parentName);
            viewBinding.firstLevelRow.setVisibility(View.GONE);
            viewBinding.firstLevelNote.setVisibility(View.GONE);
        }
    }
}
