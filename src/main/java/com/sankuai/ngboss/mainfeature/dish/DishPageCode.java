package com.sankuai.ngboss.mainfeature.dish;

/**
 * The dish-parameter pages that a shared host or the shared sort page is opened for, under
 * "code". A code not listed reads as UNKNOW.
 */
public enum DishPageCode {
    UNKNOW(0),
    DISH_UNIT(1),
    DISH_SPEC(2),
    DISH_TAG(3),
    DISH_METHOD_CATEGORY(4),
    DISH_METHOD_CATEGORY_MANAGER(5),
    DISH_METHOD_DETAIL(6),
    DISH_METHOD_MANAGER(7),
    DISH_METHOD_SORT(8),
    DISH_SIDE(9),
    DISH_SIDE_DETAIL(10),
    DISH_SIDE_EDIT(11),
    DISH_SIDE_LABEL_EDIT(12),
    DISH_SIDE_LABEL_SORT(13),
    DISH_LUNCH_BOX(14);

    private final int code;

    DishPageCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static DishPageCode fromCode(int code) {
        for (DishPageCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNKNOW;
    }
}
