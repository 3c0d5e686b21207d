package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * Who a dish parameter belongs to: the chain's headquarters (orgType 2) or the store (orgType 1).
 */
public enum BelongType {
    POI(1, "门店"),
    HEAD_QUARTERS(2, "总部");

    private final int code;
    private final String label;

    BelongType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String label() {
        return label;
    }

    public String getDesc() {
        return label;
    }

    public String getTypeName() {
        return label;
    }

    /**
     * The label of a code; an unknown code reads as the store's.
     */
    public static String getDesc(int code) {
        for (BelongType type : values()) {
            if (type.code == code) {
                return type.label;
            }
        }
        return POI.label;
    }

    public static String findNameByCode(int code) {
        return getDesc(code);
    }
}
