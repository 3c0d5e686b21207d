package com.sankuai.ngboss.ui.wheel.bean;

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelItem;

/**
 * How a cooking method changes a dish's price, as a wheel option: 0 not at all, 1 a fixed extra
 * for the dish, 2 an extra for each portion.
 */
public class WheelValueFormatter implements WheelItem {
    private static final String[] NAMES = {"不加价", "固定加价", "按份加价"};
    private static final String[] PROMPTS = {"", "请输入加价金额", "请输入每份加价金额"};

    private final int value;

    public WheelValueFormatter(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public String getLabel() {
        return getTypeName(value);
    }

    @Override
    public String getContent() {
        return getLabel();
    }

    public static String getTypeName(int type) {
        return type >= 0 && type < NAMES.length ? NAMES[type] : "";
    }

    public static String getTypePrompt(int type) {
        return type >= 0 && type < PROMPTS.length ? PROMPTS[type] : "";
    }

}
