package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * Whether a dish takes a manual discount (manualDiscount): 1 it can, 0 it cannot.
 */
public enum DishDiscountType {
    CAN_DISCOUNT(1),
    CANNOT_DISCOUNT(0);

    private final int code;

    DishDiscountType(int code) {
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
