package com.sankuai.ngboss.mainfeature.setting.model;

import com.sankuai.ngboss.ui.select.SelectableItem;

/**
 * 副屏轮播间隔: the seconds the second screen shows each banner image.
 */
public enum IntervalOption implements SelectableItem {
    SECONDS_3(3),
    SECONDS_5(5),
    SECONDS_10(10),
    SECONDS_15(15);

    private final int value;

    IntervalOption(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String getItemName() {
        return value + "秒";
    }

    /**
     * @return the option of that many seconds, or null for another value
     */
    public static IntervalOption fromValue(Integer value) {
        for (IntervalOption option : values()) {
            if (value != null && option.value == value) {
                return option;
            }
        }
        return null;
    }
}
