package com.sankuai.ngboss.ui.wheel.bean;

/**
 * A number on a wheel (a year, a month, a day, an hour) and the wheel it belongs to (0 for the
 * first); two items are equal when both match. The label is the text shown, the number itself
 * unless given.
 */
public class WheelItem implements com.sankuai.ngboss.ui.wheel.wheelview.source.WheelItem {
    private final int value;
    private final int type;
    private final String label;

    public WheelItem(int value, int type) {
        this(value, type, null);
    }

    public WheelItem(int value, int type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }

    @Override
    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label == null ? String.valueOf(value) : label;
    }

    @Override
    public String getContent() {
        return getLabel();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WheelItem)) {
            return false;
        }
        WheelItem other = (WheelItem) o;
        return value == other.value && type == other.type;
    }

    @Override
    public int hashCode() {
        return 31 * value + type;
    }
}
