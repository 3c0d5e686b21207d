package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * The kind of a dish unit (its unitType, counted from 1): by portion, by count, or by weight; a
 * weight unit also keeps how many kilograms it stands for.
 */
public enum DishUnitLabel {
    PORTION_UNIT(1, "份数单位"),
    COUNT_UNIT(2, "计数单位"),
    WEIGHT_UNIT(3, "称重单位");

    private final int code;
    private final String value;

    DishUnitLabel(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * The label of a unitType; "" for one that is not known.
     */
    public static String labelOf(int code) {
        for (DishUnitLabel label : values()) {
            if (label.code == code) {
                return label.value;
            }
        }
        return "";
    }
}
