package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * 套餐分组类型: a fixed group (every dish comes with the combo) or an optional group (the
 * guest chooses). The code is the group's type value.
 */
public enum ComboGroupType {
    FIXED_GROUP(1),
    OPTIONAL_GROUP(2);

    private final int code;

    ComboGroupType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
