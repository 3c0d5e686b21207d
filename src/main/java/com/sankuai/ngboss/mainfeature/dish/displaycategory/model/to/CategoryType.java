package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

/**
 * What a category holds: dishes (1) or banquet menus (2).
 */
public enum CategoryType {
    GOODS(1),
    BANQUET(2);

    private final int value;

    CategoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
