package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * The fields of a cooking method that a field control names as editable.
 */
public enum DishMethodControl {
    METHOD_NAME("name"),
    FLEXIBLE_PRICE_TYPE("flexiblePriceType"),
    FLEXIBLE_PRICE_VALUE("flexiblePriceValue"),
    SPU("spus");

    private final String key;

    DishMethodControl(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
