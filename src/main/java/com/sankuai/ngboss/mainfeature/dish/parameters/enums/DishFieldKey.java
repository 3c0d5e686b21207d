package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * The fields of a dish unit that a field control names as editable.
 */
public enum DishFieldKey {
    UNIT_NAME("name"),
    STANDARD_CONVERSION_DOUBLE("standardConversionDouble");

    private final String key;

    DishFieldKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
