package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * Filter mode a dish-select request carries: FILTER (1) hides the named dishes, FILTER_UNSET (2) keeps only dishes not yet set.
 */
public enum FilterMode {
    FILTER(1),
    FILTER_UNSET(2);

    private final int code;

    FilterMode(int code) {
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
