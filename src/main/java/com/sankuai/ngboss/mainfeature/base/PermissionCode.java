package com.sankuai.ngboss.mainfeature.base;

/**
 * Permission points that pages check by name rather than by number.
 */
public enum PermissionCode {
    BANQUET_CLASSIFICATION_ADD(10146),
    BANQUET_CLASSIFICATION_DELETE(10147),
    /** A store may stop, delete or restart a campaign its headquarters made. */
    PROMOTION_CAN_STOP(10150),
    PROMOTION_CAN_DELETE(10151),
    PROMOTION_CAN_RESTART(10152);

    private final int code;

    PermissionCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }
}
