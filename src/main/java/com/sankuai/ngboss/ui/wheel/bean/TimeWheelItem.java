package com.sankuai.ngboss.ui.wheel.bean;

/**
 * An hour or a minute of a time wheel: its number, shown with two digits and its unit.
 */
public class TimeWheelItem implements WheelItem {
    private final int value;
    private final String unit;

    public TimeWheelItem(int value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getContent() {
        return String.format("%02d", value) + unit;
    }
}
