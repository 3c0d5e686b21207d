package com.sankuai.ngboss.mainfeature.dish.view.widget;

/**
 * How a LabelsView selects its labels (attribute ng_selectType): not at all, one at a time, one
 * that can't be unselected, or several.
 */
public enum SelectType {
    NONE(0),
    SINGLE(1),
    SINGLE_IRREVOCABLY(2),
    MULTI(3);

    private final int value;

    SelectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value selects nothing.
     */
    public static SelectType fromValue(int value) {
        for (SelectType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
