/*
 * Lists the two dish scopes a rule can take, each with the int stored on the rule and the label
 * that wheel pickers show through getContent. fromValue turns a stored value back into a scope.
 */
package com.sankuai.ngboss.mainfeature.promotion.model;

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource;

/**
 * 规则的适用范围：全部菜品参与，或只有指定的菜品（分类）参与；value 与 OrderDiscountRuleItem.scopeType 对应。
 */
public enum ApplicableScopeEnum implements WheelDataSource {
    ALL_APPLICABLE_DISHES(0, "全部菜品"),
    PARTIALLY_APPLICABLE_DISHES(1, "指定菜品");

    private final int value;
    private final String label;

    ApplicableScopeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getContent() {
        return label;
    }

    /** 未知的值按全部菜品处理 */
    public static ApplicableScopeEnum fromValue(Integer value) {
        for (ApplicableScopeEnum scope : values()) {
            // A null value never matches, so null falls through to ALL_APPLICABLE_DISHES, as an
            // unknown number such as 5 does.
            if (value != null && scope.value == value) {
                return scope;
            }
        }
        return ALL_APPLICABLE_DISHES;
    }
}
