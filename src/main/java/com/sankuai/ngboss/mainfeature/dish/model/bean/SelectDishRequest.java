/*
 * Carries the options of one dish-picker request. It only stores values: there is no validation,
 * no defaulting and no link between fields, so a rule such as batchCodes overriding pageType must
 * be applied by whoever reads it. Boxed fields are null when the request leaves them out, while
 * the primitives categoryLink and filterWeighDish fall back to false.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A dish-select request as the React Native pages send it (JSON under "params"): the scene, the
 * query limits and what is selected or filtered already.
 */
public class SelectDishRequest {
    /** scene codes of a batch setting; non-empty means multi-select */
    private ArrayList<Integer> batchCodes;
    /** a single scene code, used when batchCodes is empty */
    private Integer pageType;
    private String title;
    private String categoryName;
    private String categoryType;
    /** field-permission key of the batch setting */
    private String filterKey;
    /** most dishes that may be selected */
    private Integer limitCount;
    private Integer dishType;
    /** sale status the dishes must have */
    private Integer status;
    /**
     * Uses the codes of CategoryGroupCode, such as 1 for the base dish categories; null when not
     * sent.
     */
    private Integer categoryGroupCode;
    /** true leaves weighed dishes out */
    private boolean filterWeighDish;
    /**
     * Extra filter conditions as a DishFilterQuery; null when the request carries none.
     */
    private DishFilterQuery qrQuery;
    /**
     * Ids of the dishes already selected; the list is kept as given, may be null and may hold
     * duplicates.
     */
    private List<Long> selectIds;
    /**
     * Category ids here and dish ids below, both to be filtered out. The setters store the lists
     * without copying, so the caller's list and this one are the same object.
     */
    private List<Long> filterCategoryIds;
    private List<Long> filterGoodIds;
    private Integer filterMode;
    private Integer dishFilterType;
    /** DishSelectType code: SPU or SKU */
    private Integer latitudeType;
    private Integer operationPermission;
    /**
     * Boolean rather than boolean, so it has three states: null when absent, true or false when
     * sent. A reader must not unbox it without a null check.
     */
    private Boolean comboWithSkuId;
    private Integer filterOnlyCombo;
    private Integer dishSelectNoRelateAuth;
    private Integer sortMode;
    /**
     * Also a three-state Boolean; null means the request did not say.
     */
    private Boolean fromMrn;
    /** The dishes are picked to be linked to a category (品类/品组挂载); the warning is asked first. */
    private boolean categoryLink;
    /**
     * Text of the warning named above; stored as given and may be null.
     */
    private String categoryLinkWarning;

    /**
     * Returns the stored ArrayList itself, not a copy, so adding to it changes this request.
     */
    public ArrayList<Integer> getBatchCodes() {
        return batchCodes;
    }

    public void setBatchCodes(ArrayList<Integer> batchCodes) {
        this.batchCodes = batchCodes;
    }

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getDishType() {
        return dishType;
    }

    public void setDishType(Integer dishType) {
        this.dishType = dishType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCategoryGroupCode() {
        return categoryGroupCode;
    }

    public void setCategoryGroupCode(Integer categoryGroupCode) {
        this.categoryGroupCode = categoryGroupCode;
    }

    /**
     * Uses a get prefix although the field is a primitive boolean; it returns false both when the
     * request sent false and when it sent nothing.
     */
    public boolean getFilterWeighDish() {
        return filterWeighDish;
    }

    public void setFilterWeighDish(boolean filterWeighDish) {
        this.filterWeighDish = filterWeighDish;
    }

    public DishFilterQuery getQrQuery() {
        return qrQuery;
    }

    public void setQrQuery(DishFilterQuery qrQuery) {
        this.qrQuery = qrQuery;
    }

    public List<Long> getSelectIds() {
        return selectIds;
    }

    public void setSelectIds(List<Long> selectIds) {
        this.selectIds = selectIds;
    }

    public List<Long> getFilterCategoryIds() {
        return filterCategoryIds;
    }

    public void setFilterCategoryIds(List<Long> filterCategoryIds) {
        this.filterCategoryIds = filterCategoryIds;
    }

    public List<Long> getFilterGoodIds() {
        return filterGoodIds;
    }

    public void setFilterGoodIds(List<Long> filterGoodIds) {
        this.filterGoodIds = filterGoodIds;
    }

    public Integer getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(Integer filterMode) {
        this.filterMode = filterMode;
    }

    public Integer getDishFilterType() {
        return dishFilterType;
    }

    public void setDishFilterType(Integer dishFilterType) {
        this.dishFilterType = dishFilterType;
    }

    /**
     * Returns the raw code, to be compared with DishSelectType.SPU.getCode() (1) or SKU.getCode()
     * (2); null when not sent.
     */
    public Integer getLatitudeType() {
        return latitudeType;
    }

    public void setLatitudeType(Integer latitudeType) {
        this.latitudeType = latitudeType;
    }

    public Integer getOperationPermission() {
        return operationPermission;
    }

    public void setOperationPermission(Integer operationPermission) {
        this.operationPermission = operationPermission;
    }

    /**
     * May return null; unboxing it in a condition without a check throws NullPointerException.
     */
    public Boolean getComboWithSkuId() {
        return comboWithSkuId;
    }

    public void setComboWithSkuId(Boolean comboWithSkuId) {
        this.comboWithSkuId = comboWithSkuId;
    }

    public Integer getFilterOnlyCombo() {
        return filterOnlyCombo;
    }

    public void setFilterOnlyCombo(Integer filterOnlyCombo) {
        this.filterOnlyCombo = filterOnlyCombo;
    }

    public Integer getDishSelectNoRelateAuth() {
        return dishSelectNoRelateAuth;
    }

    public void setDishSelectNoRelateAuth(Integer dishSelectNoRelateAuth) {
        this.dishSelectNoRelateAuth = dishSelectNoRelateAuth;
    }

    public Integer getSortMode() {
        return sortMode;
    }

    public void setSortMode(Integer sortMode) {
        this.sortMode = sortMode;
    }

    public Boolean getFromMrn() {
        return fromMrn;
    }

    public void setFromMrn(Boolean fromMrn) {
        this.fromMrn = fromMrn;
    }

    /**
     * Is-prefixed getter of a primitive, so it never returns null.
     */
    public boolean isCategoryLink() {
        return categoryLink;
    }

    public void setCategoryLink(boolean categoryLink) {
        this.categoryLink = categoryLink;
    }

    public String getCategoryLinkWarning() {
        return categoryLinkWarning;
    }

    public void setCategoryLinkWarning(String categoryLinkWarning) {
        this.categoryLinkWarning = categoryLinkWarning;
    }
}
