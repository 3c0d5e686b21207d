/*
 * Adapts a SelectDishRequest to the DishDataSource a dish picker reads. Each getter reads one
 * request field and turns a missing request or field into a fixed fallback: SPU selection,
 * NO_FILTER, a limit of 0, filter mode FILTER, permission 1, and false for each flag. Codes are
 * matched against the enum codes, so a code that matches nothing takes the same fallback as a
 * missing one.
 */
package com.sankuai.ngboss.mainfeature.dish.view;

import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SelectDishRequest;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.FilterMode;

import java.util.List;

/**
 * A dish picker's data source taken from the request a page passes in (the batch pages get it as
 * JSON): the dish query, whether dishes are picked by spu or sku, the preselected ids, the
 * category and dish filters, the limit and the permission. A null request, or a field it leaves
 * out, gives DishDataSource's default.
 */
public class SelectDishDataSource implements DishDataSource {

    private final SelectDishRequest request;

    public SelectDishDataSource(SelectDishRequest request) {
        this.request = request;
    }

    @Override
    public DishCombineRequestBean combineRequest() {
        // Without a request there is nothing to query, so the picker gets null instead of a
        // combined request.
        if (request == null) {
            return null;
        }
        return DishCombineRequestBean.builder()
                .setType(request.getDishType())
                .setStatus(request.getStatus())
                .categoryGroupCode(request.getCategoryGroupCode())
                .setFilterQuery(request.getQrQuery())
                .build();
    }

    @Override
    public DishSelectType getDishSelectType() {
        // Only the exact SKU code selects by sku; null or any other code selects by SPU.
        Integer latitude = request == null ? null : request.getLatitudeType();
        return latitude != null && latitude == DishSelectType.SKU.getCode() ? DishSelectType.SKU : DishSelectType.SPU;
    }

    @Override
    public DishFilterType getDishFilterType() {
        Integer type = request == null ? null : request.getDishFilterType();
        if (type != null) {
            // Linear search over the enum: the first constant whose code matches wins, and no
            // match falls through to NO_FILTER.
            for (DishFilterType filterType : DishFilterType.values()) {
                if (filterType.getCode() == type) {
                    return filterType;
                }
            }
        }
        return DishFilterType.NO_FILTER;
    }

    @Override
    public List<Long> selectedIds() {
        return request == null ? null : request.getSelectIds();
    }

    @Override
    public int getMaxSelect() {
        Integer limit = request == null ? null : request.getLimitCount();
        // A missing limit gives 0, which DishMenuSelectAdapter treats as no limit.
        return limit == null ? 0 : limit;
    }

    @Override
    public List<Long> getFilterCategoryIds() {
        return request == null ? null : request.getFilterCategoryIds();
    }

    @Override
    public List<Long> getFilterGoodIds() {
        return request == null ? null : request.getFilterGoodIds();
    }

    @Override
    public FilterMode getFilterMode() {
        Integer mode = request == null ? null : request.getFilterMode();
        // Only FILTER_UNSET's exact code picks it; null or any other code gives FILTER.
        return mode != null && mode == FilterMode.FILTER_UNSET.getCode() ? FilterMode.FILTER_UNSET : FilterMode.FILTER;
    }

    @Override
    public int getOperationPermission() {
        Integer permission = request == null ? null : request.getOperationPermission();
        // A missing permission falls back to 1.
        return permission == null ? 1 : permission;
    }

    @Override
    public boolean isComboWithSkuId() {
        // Boolean.TRUE.equals reads a null flag as false without unboxing it.
        return request != null && Boolean.TRUE.equals(request.getComboWithSkuId());
    }

    @Override
    public boolean isFilterOnlyCombo() {
        // The null check comes before the comparison, so unboxing cannot throw. Only the value 1
        // counts as set; null, 0 or any other value gives false.
        return request != null && request.getFilterOnlyCombo() != null && request.getFilterOnlyCombo() == 1;
    }

    @Override
    public boolean isDishSelectNoRelateAuth() {
        return request != null && request.getDishSelectNoRelateAuth() != null && request.getDishSelectNoRelateAuth() == 1;
    }
}
