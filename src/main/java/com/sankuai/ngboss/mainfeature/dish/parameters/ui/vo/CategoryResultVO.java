package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

/**
 * The picked group as the side page reads it: the same id and name under categoryId and
 * categoryName.
 */
public class CategoryResultVO extends SelectedCategoryVO {

    public CategoryResultVO(long id, String name) {
        super(id, name);
    }

    public long getCategoryId() {
        return getId();
    }

    public String getCategoryName() {
        return getName();
    }
}
