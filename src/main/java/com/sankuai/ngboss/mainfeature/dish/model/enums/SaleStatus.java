/*
 * Lists the sale states a dish can have, each pairing a numeric code with a display label. The
 * enum doubles as a wheel-picker item: its value is the code and its content is the label. Both
 * lookups scan every constant in declaration order and fall back to START_SEAL when nothing
 * matches.
 */
package com.sankuai.ngboss.mainfeature.dish.model.enums;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelItem;

public enum SaleStatus implements WheelItem {

    START_SEAL(0, "在售"),
    STOP_SEAL(1, "停售"),
    START_SEAL_ONTIME(3, "尚未启售");

    private int code;
    private String label;

    SaleStatus(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int getValue() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Any unmatched code falls back to START_SEAL rather than null; for example, 2 matches no
     * constant and returns START_SEAL.
     */
    public static SaleStatus fromCode(int code) {
        for (SaleStatus e : values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return START_SEAL;
    }

    /**
     * Compares by content, so any CharSequence with the same characters as a label matches; an
     * unknown label also gives START_SEAL.
     */
    public static SaleStatus fromLabel(CharSequence label) {
        for (SaleStatus e : values()) {
            if (StringUtils.contentEquals(e.getLabel(), label)) {
                return e;
            }
        }
        return START_SEAL;
    }

    @Override
    public String getContent() {
        return getLabel();
    }
}
