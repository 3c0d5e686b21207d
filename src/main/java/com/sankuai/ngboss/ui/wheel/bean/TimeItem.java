package com.sankuai.ngboss.ui.wheel.bean;

/**
 * An hour or a minute of a time wheel; its label is the number with two digits.
 */
public class TimeItem implements WheelItem {
    private final int value;

    public TimeItem(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public String getLabel() {
        return String.format("%02d", value);
    }

    @Override
    public String getContent() {
        return getLabel();
    }
}
