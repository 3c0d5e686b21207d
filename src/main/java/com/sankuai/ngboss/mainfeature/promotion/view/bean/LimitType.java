/*
 * Two purchase-limit choices, each with an int code and a display label; the label is what a
 * picker wheel shows for each entry.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean;

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource;

public enum LimitType implements WheelDataSource {
    NO_LIMIT_TYPE(0, "不限购"),
    LIMIT_TYPE(1, "限购");

    private int value;
    private String label;

    LimitType(int value, String label) {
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
        // The wheel reads its text from here, so changing a label changes what the picker
        // displays.
        return getLabel();
    }
}
