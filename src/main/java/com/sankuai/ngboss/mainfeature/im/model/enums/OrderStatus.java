package com.sankuai.ngboss.mainfeature.im.model.enums;

/**
 * The states of a takeaway order as the order message shows them.
 */
public enum OrderStatus {
    WM_NEW(1, "待接单"),
    WM_ACCEPTED(2, "已接单"),
    WM_DELIVERING(3, "配送中"),
    WM_DONE(4, "已完成"),
    WM_CANCEL(5, "已取消");

    public final int code;
    public final String text;

    OrderStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    /** The text of the state with this code; empty for an unknown code. */
    public static String getStatusText(int code) {
        for (OrderStatus status : values()) {
            if (status.code == code) {
                return status.text;
            }
        }
        return "";
    }
}
