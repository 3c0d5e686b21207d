package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * 菜品类型: a single dish, a combo, a side (加料) or a lunch box (餐盒). The code is the type
 * value the server and the item lists carry.
 */
public enum DishType {
    SINGLE(1),
    COMBO(2),
    DISH_SIDE(3),
    DISH_BOX(4);

    private final int code;

    DishType(int code) {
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

    public int id() {
        return code;
    }
}
