package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * What a dish picker selects and hands back: whole dishes (SPU, 1) or single specs (SKU, 2).
 */
public enum DishSelectType {
    SPU(1),
    SKU(2);

    private final int code;

    DishSelectType(int code) {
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
