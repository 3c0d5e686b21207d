package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * How a combo's spec prices are set (settingSkuPrice): worked out from the group dishes (1) or
 * entered by hand (2). The index is the row of the price-mode wheel, the name its label.
 */
public enum SkuPriceMode {
    AUTO_PRICE(1, "自动计算"),
    MANUAL_PRICE(2, "手动设置");

    private final int code;
    private final String name;

    SkuPriceMode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public String getCodeString() {
        return String.valueOf(code);
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public int getIndex() {
        return ordinal();
    }
}
