/*
 * Its values 1 and 2 differ from ApplicableScopeEnum's 0 and 1; BaseRuleTO.dishScope converts from
 * one to the other.
 */
package com.sankuai.ngboss.mainfeature.promotion.model;

/**
 * 活动规则适用的菜品范围：全部菜品，或只有选中的菜品/分类（BaseRuleTO.dishScope）。
 */
public enum DishScope {
    ALL_DISHES(1),
    SELECTED_DISHES(2);

    private final int value;

    DishScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
