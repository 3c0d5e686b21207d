package com.sankuai.ngboss.mainfeature.dish.model;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.FilterMode;

import java.util.List;

/**
 * The settings of a dish list or dish picker: the query it loads, whether it selects dishes or
 * specs, which dishes it filters out, which are selected already, and how many may be selected.
 * The pages that set one override these under several names (getRequestBean, getCombineRequest,
 * buildRequestBean, combineRequest; getSelectType, selectType, getDishSelectType; ...): each
 * name falls through to the next, so an override of any of them is what the readers get.
 */
public interface DishDataSource extends DishMenuDataSource {

    @Override
    default DishCombineRequestBean getRequestBean() {
        return getCombineRequest();
    }

    default DishCombineRequestBean getCombineRequest() {
        return buildRequestBean();
    }

    default DishCombineRequestBean buildRequestBean() {
        return combineRequest();
    }

    default DishCombineRequestBean combineRequest() {
        return null;
    }

    default DishSelectType getSelectType() {
        return selectType();
    }

    default DishSelectType selectType() {
        return getDishSelectType();
    }

    default DishSelectType getDishSelectType() {
        return DishSelectType.SPU;
    }

    default DishFilterType getFilterType() {
        return filterType();
    }

    default DishFilterType filterType() {
        return getDishFilterType();
    }

    default DishFilterType getDishFilterType() {
        return DishFilterType.NO_FILTER;
    }

    default List<Long> getSelectedIds() {
        return getSelectedSpuIds();
    }

    default List<Long> getSelectedSpuIds() {
        return getSelectIds();
    }

    default List<Long> getSelectIds() {
        return selectedIds();
    }

    default List<Long> selectedIds() {
        return dishIds();
    }

    default List<Long> dishIds() {
        return null;
    }

    /**
     * The dishes shown as selected when the picker opens.
     */
    default List<Long> getDefaultSelectIds() {
        return getSelectedIds();
    }

    /**
     * The most dishes that may be selected; 0 sets no limit.
     */
    default int getMaxSelect() {
        return 0;
    }

    /**
     * 0 selects many dishes, 1 a single one.
     */
    default int getSelectMode() {
        return 0;
    }

    default List<Long> getFilterCategoryIds() {
        return null;
    }

    default List<Long> getFilterGoodIds() {
        return null;
    }

    default FilterMode getFilterMode() {
        return FilterMode.FILTER;
    }

    /**
     * 1 lets the user select every dish; any other value only the dishes the user may change.
     */
    default int getOperationPermission() {
        return 1;
    }

    default boolean hasFullPermission() {
        return getOperationPermission() == 1;
    }

    default Boolean getComboWithSkuId() {
        return isComboWithSkuId();
    }

    default boolean isComboWithSkuId() {
        return false;
    }

    default boolean isFilterOnlyCombo() {
        return false;
    }

    default boolean isDishSelectNoRelateAuth() {
        return false;
    }
}
