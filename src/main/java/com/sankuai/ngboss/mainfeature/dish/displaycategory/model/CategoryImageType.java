package com.sankuai.ngboss.mainfeature.dish.displaycategory.model;

/**
 * 分类图片类型: the content type of a category's image shown when the category is checked or
 * unchecked.
 */
public enum CategoryImageType {
    CHECKED_IMG(1),
    UNCHECKED_IMG(2);

    private final int value;

    CategoryImageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return value;
    }

    public int code() {
        return value;
    }
}
