package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * The fields of a dish tag that a field control names as editable: the dishes of a sales tag and
 * of a statistic tag.
 */
public enum DishTagControl {
    SALE_SPU("saleSpus"),
    STATISTIC_SPU("statisticSpus");

    private final String key;

    DishTagControl(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
