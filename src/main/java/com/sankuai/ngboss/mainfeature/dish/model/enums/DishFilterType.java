package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * How a dish picker treats the dishes a data source names: shows all (NO_FILTER), hides them (FILTER) or hides only dishes not yet set (FILTER_UNSET).
 */
public enum DishFilterType {
    NO_FILTER(0),
    FILTER(1),
    FILTER_UNSET(2);

    private final int code;

    DishFilterType(int code) {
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
