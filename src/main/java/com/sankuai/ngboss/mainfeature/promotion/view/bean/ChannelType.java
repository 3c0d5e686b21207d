/*
 * Ordering channel codes with labels. Every numeric accessor returns the code, and both text
 * accessors return the label.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean;

/**
 * 活动可用渠道：code 是服务端的渠道编号（StoreCampaignTO.channelList），label 是渠道名。
 * 调用方以 code、value、id、channelType 读同一个渠道编号。
 */
public enum ChannelType {
    /**
     * Codes run 1 to 5 in declaration order.
     */
    POS(1, "POS"),
    INTERNET_ORDERING(2, "扫码点餐"),
    PRE_ORDERING(3, "预点餐"),
    TAKE_AWAY(4, "外卖"),
    SELF_TAKE(5, "自提");

    private final int code;
    private final String label;

    ChannelType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int value() {
        return code;
    }

    public int getId() {
        return code;
    }

    public int id() {
        return code;
    }

    public int getChannelType() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Same label as getLabel.
     */
    public String getDisplayName() {
        return label;
    }

    /**
     * Unlike CampaignStatus, an unknown code such as 0 or 6 returns null, so callers must check
     * the result before use.
     */
    public static ChannelType fromCode(int code) {
        for (ChannelType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
