package com.sankuai.ngboss.mainfeature.dish.view.vo;

/**
 * The header row of a category in a loaded dish menu; its dish count is known once the category's
 * dishes are converted.
 */
public class DishCategoryTitleVO extends DishCategoryHeaderVO {
    private int dishCount;

    public DishCategoryTitleVO(long categoryId, String categoryName) {
        super(categoryId, categoryName, 0);
    }

    public void setDishCount(int dishCount) {
        this.dishCount = dishCount;
    }

    @Override
    public int getDishCount() {
        return dishCount;
    }
}
