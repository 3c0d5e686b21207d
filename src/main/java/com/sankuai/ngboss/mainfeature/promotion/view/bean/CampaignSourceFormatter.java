/*
 * Maps a campaign's numeric source to a display label.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean;

/**
 * 活动来源：总部（连锁）创建或门店自建；code 是 StoreCampaignTO.source 的值。
 */
public enum CampaignSourceFormatter {
    CHAIN_HEADQUARTERS(1, "总部活动"),
    SINGLE_SHOP(2, "门店活动");

    private final int code;
    private final String desc;

    CampaignSourceFormatter(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    /**
     * Alias of getCode.
     */
    public int getValue() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** 来源的显示名，未知来源为空串 */
    public static String format(int source) {
        // A linear scan. For example, format(1) gives the headquarters label, while format(0) or
        // format(3) matches nothing and falls through.
        for (CampaignSourceFormatter formatter : values()) {
            if (formatter.code == source) {
                return formatter.desc;
            }
        }
        return "";
    }
}
