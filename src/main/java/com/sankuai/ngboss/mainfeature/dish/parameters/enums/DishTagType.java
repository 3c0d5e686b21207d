package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * 菜品标签类型: a sales tag (shown to guests) or a statistic tag (for reports). The code is the
 * "tag_type" a tag page is opened with.
 */
public enum DishTagType {
    SALES_TAG(1),
    STATISTIC_TAG(2);

    private final int code;

    DishTagType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
