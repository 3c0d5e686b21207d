/*
 * Lets the user pick a parent dish category from a list filtered by type. The allowed types come
 * from the "categoryType" argument and decide which of four special types stay excluded. The view
 * model loads the list when the fragment is added or the notice button is pressed, and the
 * observer fills the SelectDialog the caller passed in through setSelectState, marking the given
 * parent by item id. setSelectState must be called before the list arrives, because without a
 * select state the loaded list is not shown. Tapping any item calls the confirm listener and
 * finishes the page.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.SelectFragmentBinding;
import com.sankuai.ngboss.mainfeature.common.select.SelectCallback;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamType;
import com.sankuai.ngboss.ui.select.NGSelectView;
import com.sankuai.ngboss.ui.select.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class DishCategoryParentSelectFragment extends BaseStateFragment
        implements NGSelectView.OnItemClickListener {

    private SelectFragmentBinding viewBinding;
    private List<Integer> categoryTypes;
    private List<Integer> excludedTypes = new ArrayList<>();
    private SelectDialog<DishCategoryTO> selectState;
    private DishCategoryTO selectedParent;
    private SelectCallback confirmListener;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        viewBinding = SelectFragmentBinding.inflate(inflater, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "categoryType" list must be present, because initExcludedTypes iterates it right
            // after.
            categoryTypes = (List<Integer>) arguments.getSerializable("categoryType");
        }

        initExcludedTypes();

        viewBinding.selectView.setOnItemClickListener(this);
        // There is no OK button: tapping an item confirms.
        viewBinding.okButton.setVisibility(View.GONE);

        setNoticeButtonListener(new View.OnClickListener() {
            // Retries the load with the same type filters.
            @Override
            public void onClick(View v) {
                ((DishCategoryManageViewModel) getViewModel()).loadCategories(null, categoryTypes, excludedTypes);
            }
        });

        ((DishCategoryManageViewModel) getViewModel()).categoryList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onCategoriesLoaded((List<DishCategoryTO>) o);
            }

            /**
             * 分类列表加载完成回调
             *
             * @param categories 分类列表
             */
            public void onCategoriesLoaded(List<DishCategoryTO> categories) {
                // A null or empty list switches to one status with nothing shown; otherwise the
                // other status is shown and the data is filled in.
                if (CollectionUtils.isEmpty(categories)) {
                    showStatus(3);
                } else {
                    showStatus(1);
                    if (selectState != null) {
                        selectState.setData(categories);
                        // The list holds fresh copies: the parent handed in is marked by its id.
                        for (DishCategoryTO category : categories) {
                            if (selectedParent != null && selectedParent.getItemId().equals(category.getItemId())) {
                                selectState.setSelected(category);
                            }
                        }
                        viewBinding.selectView.setSelectState(selectState);
                        viewBinding.selectView.refresh();
                    }
                }
            }
        });

        setTitle(getString(AppResources.StringRes.ng_dish_category_select_parent));
        return viewBinding.getRoot();
    }

    /**
     * Starts from four excluded types and drops any the caller allows; for example, allowing SIDE
     * leaves SPU_AND_COMBO, BOX and BANQUET excluded. remove receives an Integer object, so it
     * removes by value, not by index.
     */
    private void initExcludedTypes() {
        excludedTypes.clear();
        excludedTypes.add(DishParamType.SPU_AND_COMBO.getValue());
        excludedTypes.add(DishParamType.SIDE.getValue());
        excludedTypes.add(DishParamType.BOX.getValue());
        excludedTypes.add(DishParamType.BANQUET.getValue());

        for (Integer type : categoryTypes) {
            excludedTypes.remove(type);
        }
    }

    @Override
    public void onFragmentAdd() {
        ((DishCategoryManageViewModel) getViewModel()).loadCategories(null, categoryTypes, excludedTypes);
    }

    public void setSelectState(SelectDialog<DishCategoryTO> selectState, DishCategoryTO selectedParent) {
        this.selectState = selectState;
        this.selectedParent = selectedParent;
    }

    protected DishCategoryManageViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishCategoryManageViewModel.class);
    }

    public void setConfirmListener(SelectCallback listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onItemClick(int index) {
        if (this.confirmListener != null) {
            this.confirmListener.onConfirm();
        }
        finishPage();
    }
}
