package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

/**
 * What a dish category holds (its type): dishes and combos, banquet menus, sides or lunch boxes.
 * The first two are CategoryType's GOODS and BANQUET.
 */
public enum DishParamType {
    SPU_AND_COMBO(1),
    BANQUET(2),
    SIDE(3),
    BOX(4);

    private final int value;

    DishParamType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
