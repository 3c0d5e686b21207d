package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * The mobile-order category settings of the store: the display-category switch (2 leaves the
 * dishes to the web page) and the category group the mobile order uses (201, 202 or 100).
 */
public class CategoryDetailTO {
    private Integer displayCategorySwitch;
    private Integer dianCanCategoryGroupCode;

    public Integer getDisplayCategorySwitch() {
        return displayCategorySwitch;
    }

    public Integer getDianCanCategoryGroupCode() {
        return dianCanCategoryGroupCode;
    }
}
