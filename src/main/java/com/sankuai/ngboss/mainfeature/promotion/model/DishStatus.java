/*
 * Each constant carries one code that getCode, getValue, value and id all return, so callers can
 * compare DishExtensionInfoTO.status with any of them.
 */
package com.sankuai.ngboss.mainfeature.promotion.model;

/**
 * 活动里菜品的状态（DishExtensionInfoTO.status）：生效、未生效（停售等）、已删除、未下发到门店。
 */
public enum DishStatus {
    EFFECTIVE(1),
    UN_EFFECTIVE(2),
    DELETED(3),
    UN_ISSUED(4);

    private final int code;

    DishStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int value() {
        return code;
    }

    public int id() {
        return code;
    }
}
