package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * Whether a dish is sold by weight (canWeight / weightType): 1 weighed, 0 not.
 */
public enum WeightType {
    WEIGHT(1),
    NOT_WEIGHT(0);

    private final int code;

    WeightType(int code) {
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
