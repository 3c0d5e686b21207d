package com.sankuai.ngboss.mainfeature.dish.view.vo;

/**
 * The header row of a category in a dish list: the category's id and name and how many dishes
 * it holds. The row's title is the category name.
 */
public class DishCategoryHeaderVO {
    private long categoryId;
    private String categoryName;
    private int dishCount;

    public DishCategoryHeaderVO(long categoryId, String categoryName, int dishCount) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.dishCount = dishCount;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return categoryName;
    }

    public int getDishCount() {
        return dishCount;
    }
}
