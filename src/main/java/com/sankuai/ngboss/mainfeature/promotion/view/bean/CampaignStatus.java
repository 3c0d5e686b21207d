/*
 * Campaign status codes with names, plus a lookup that never returns null.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean;

/**
 * 活动状态：code 是服务端的状态值（StoreCampaignTO.status），desc 是状态名。
 */
public enum CampaignStatus {
    NO_ACTION(0, "未开始"),
    ONGOING(1, "进行中"),
    MANUAL_STOP(2, "已停止"),
    /**
     * No entry uses code 3, so fromCode(3) falls back to NO_ACTION.
     */
    OVERDUE(4, "已过期");

    private final int code;
    private final String desc;

    CampaignStatus(int code, String desc) {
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

    /** 未知的状态值按未开始处理 */
    public static CampaignStatus fromCode(int code) {
        // A linear scan over four entries; the first code match wins.
        for (CampaignStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return NO_ACTION;
    }
}
