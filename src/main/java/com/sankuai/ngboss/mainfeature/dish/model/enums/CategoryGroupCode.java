package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * Category group a dish query reads (categoryGroupCode): the base dish categories.
 */
public enum CategoryGroupCode {
    CATEGORY_GROUP_CODE_BASE(1);

    private final int code;

    CategoryGroupCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int code() {
        return code;
    }
}
