/*
 * Ties each of the two combo box-configuration choices to a numeric code, a separate box-source
 * value and a display description, and resolves a choice from a code or a description, falling
 * back to DEFAULT when nothing matches.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.model;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;

public enum ComboBoxConfigType {
    /**
     * code and boxSource are separate numbers: DEFAULT is code 1 but box source 0, and CUSTOM is
     * code 2 but box source 1, so the two must not be mixed.
     */
    DEFAULT(1, 0, "使用套餐内菜品的餐盒配置"),
    CUSTOM(2, 1, "使用自定义的餐盒配置"),;
    private int code;
    private int boxSource;
    private String description;

    ComboBoxConfigType(int code, int boxSource, String description) {
        this.code = code;
        this.boxSource = boxSource;
        this.description = description;
    }

    public int getBoxSource() {
        return boxSource;
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }

    public static ComboBoxConfigType fromDescription(String desc) {
        for (ComboBoxConfigType type : values()) {
            if (StringUtils.contentEquals(type.getDescription(), desc)) {
                return type;
            }
        }
        return DEFAULT;
    }

    public static ComboBoxConfigType fromCode(int code) {
        for (ComboBoxConfigType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return DEFAULT;
    }
}
