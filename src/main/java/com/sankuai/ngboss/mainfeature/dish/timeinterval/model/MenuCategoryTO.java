/*
 * Serializable bean for one category of a time-interval menu. It has a no-argument constructor
 * with setters, and a constructor that fills every field at once. Its sale time is a
 * MultiSaleTime, which is also Serializable, so the whole object can be written with Java
 * serialization.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.model;

import java.io.Serializable;

/**
 * One category in a time-interval menu: the category (id, name), the group it belongs to
 * (categoryGroupCode: base category or display category A/B) and when it is on sale.
 */
public class MenuCategoryTO implements Serializable {
    /**
     * Boxed types throughout, so a value never set stays null instead of reading as 0.
     */
    private Long categoryId;
    private String name;
    private Long parentId;
    private String parentName;
    private Integer categoryGroupCode;
    /**
     * Sale time of this category alone, since a category menu sets its sale time per category.
     */
    private MultiSaleTime multiSaleTime;

    public MenuCategoryTO() {
    }

    /**
     * Takes every field, in declaration order.
     */
    public MenuCategoryTO(Long categoryId, String name, Long parentId, String parentName, Integer categoryGroupCode,
            MultiSaleTime multiSaleTime) {
        this.categoryId = categoryId;
        this.name = name;
        this.parentId = parentId;
        this.parentName = parentName;
        this.categoryGroupCode = categoryGroupCode;
        this.multiSaleTime = multiSaleTime;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public Integer getCategoryGroupCode() {
        return categoryGroupCode;
    }

    public void setCategoryGroupCode(Integer categoryGroupCode) {
        this.categoryGroupCode = categoryGroupCode;
    }

    public MultiSaleTime getMultiSaleTime() {
        return multiSaleTime;
    }

    public void setMultiSaleTime(MultiSaleTime multiSaleTime) {
        this.multiSaleTime = multiSaleTime;
    }
}
