package com.sankuai.ngboss.ui.wheel.bean;

/**
 * An hour or a minute of a time wheel, shown with two digits and its unit.
 */
public class TimeWheelItem extends TimeItem {
    private final String unit;

    public TimeWheelItem(int value, String unit) {
        super(value);
        this.unit = unit;
    }

    @Override
    public String getContent() {
        return getLabel() + unit;
    }
}
