package com.sankuai.ngboss.ui.wheel.bean;

/**
 * An hour or a minute of a time wheel; its label is the number with two digits.
 */
public class TimeItem extends WheelItem {

    public TimeItem(int value) {
        super(value, 0, String.format("%02d", value));
    }
}
