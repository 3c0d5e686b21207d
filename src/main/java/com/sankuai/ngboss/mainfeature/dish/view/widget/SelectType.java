package com.sankuai.ngboss.mainfeature.dish.view.widget;

/**
 * How a LabelsView selects: not at all, one label, one label that can't be deselected, or many.
 * The value is the one the ng_selectType attribute carries.
 */
public enum SelectType {
    NONE(1), SINGLE(2), SINGLE_IRREVOCABLY(3), MULTI(4);

    private final int value;

    SelectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SelectType fromValue(int value) {
        for (SelectType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
