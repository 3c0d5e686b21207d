package com.sankuai.ngboss.mainfeature.base;

/**
 * Permission points that pages check by name rather than by number.
 */
public enum PermissionCode {
    BANQUET_CLASSIFICATION_ADD(10146),
    BANQUET_CLASSIFICATION_DELETE(10147);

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
