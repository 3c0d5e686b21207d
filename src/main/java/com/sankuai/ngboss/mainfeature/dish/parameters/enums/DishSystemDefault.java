package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * Whether a dish parameter came with the system (and cannot be renamed or deleted) or the user
 * created it.
 */
public enum DishSystemDefault {
    USER_CREATE(0, "自定义"),
    SYSTEM_DEFAULT(1, "系统默认");

    private final int code;
    private final String desc;

    DishSystemDefault(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(int code) {
        for (DishSystemDefault value : values()) {
            if (value.code == code) {
                return value.desc;
            }
        }
        return USER_CREATE.desc;
    }

    public static String findNameByCode(int code) {
        return getDesc(code);
    }
}
